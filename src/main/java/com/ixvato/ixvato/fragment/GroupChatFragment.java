package com.ixvato.ixvato.fragment;

/**
 * The coach tab of the main screen (MainActivity2, user types 3 and 5): the coach workspace of
 * CoachsFragmentNew. Group chats are on the message tab and in the add popup.
 */
public class GroupChatFragment extends CoachsFragmentNew {
}
