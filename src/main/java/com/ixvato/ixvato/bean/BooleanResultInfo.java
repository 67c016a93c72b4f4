package com.ixvato.ixvato.bean;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * 布尔类型数据返回格式
 */
@Metadata(k = 1, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\t\u001a\u00020\nH\u0016R\u001a\u0010\u0004\u001a\u00020\u0002X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\u000b"}, d2 = {"Lcom/ixvato/ixvato/bean/BooleanResultInfo;", "Lcom/ixvato/ixvato/bean/BaseRequestInfo;", "", "()V", "data", "getData", "()Ljava/lang/Boolean;", "setData", "(Z)V", "toString", "", "app_release"})
public final class BooleanResultInfo extends BaseRequestInfo {
  private boolean data;
  
  @Override
  @NotNull
  public Boolean getData() {
    return Boolean.valueOf(this.data);
  }
  
  @Override
  public void setData(Object o)
  {
    setData(((Boolean) o).booleanValue());
  }
  
  public void setData(boolean data)
  {
    this.data = data;
  }
  
  @Override
  @NotNull
  public String toString()
  {
    return "BooleanResultInfo(data=" + getData().booleanValue() + ", code=" + getCode() + ", msg=" + getMessage() + ", time=" + getTime() + ")";
  }
}
