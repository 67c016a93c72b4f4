package com.ixvato.ixvato.bean;

public class BooleanResultInfo3 {
}
