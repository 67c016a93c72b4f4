package com.ixvato.ixvato.bean;

public class InspectionReportInfo {
}
