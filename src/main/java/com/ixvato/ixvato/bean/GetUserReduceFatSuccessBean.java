package com.ixvato.ixvato.bean;

public class GetUserReduceFatSuccessBean {
}
