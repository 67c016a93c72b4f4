/*
 * Narrows the inherited response's data to a primitive boolean, boxed by getData and unboxed by
 * setData, and prints it together with the inherited code, message and time.
 */
package com.ixvato.ixvato.bean;

import org.jetbrains.annotations.NotNull;

/**
 * 布尔类型数据返回格式
 */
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
    // The cast and unboxing mean a non-Boolean argument throws ClassCastException and a null
    // argument throws NullPointerException.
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
