package com.ixvato.ixvato.bean;

public class AddVisitorInfo {
}
