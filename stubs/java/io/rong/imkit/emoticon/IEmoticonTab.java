/** Stand-in for RongCloud IMKit's IEmoticonTab (SDK not served): an emoticon tab of the chat input (the stand-in shows none). */
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
