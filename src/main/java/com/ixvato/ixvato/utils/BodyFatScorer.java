/*
 * Rates a body-composition measurement as Chinese label strings and turns those labels into a
 * numeric score and a grade. classifyIndicator maps one named indicator to a label, using
 * thresholds chosen by sex, age or body weight. computeScore asks it for ten indicators and sums
 * fixed points per label, and scoreLevel turns that sum into a grade band. Labels are matched by
 * exact string, so the strings returned by classifyIndicator and the case labels in computeScore
 * must stay identical. idealWeightRange stands apart and only formats a range from a weight.
 */
package com.ixvato.ixvato.utils;

import com.ixvato.ixvato.bean.BodyFatData;

import java.math.BigDecimal;

public class BodyFatScorer {

    /**
     * 根据各项指标的评级累加得出身体得分
     */
    public static int computeScore(BodyFatData data) {
        // The total runs from 10 to 100: the first five switches can add 0, while the last five
        // add at least 2 even on their default branch. Example: standard body fat (25), standard
        // visceral index (20), low subcutaneous fat (10) and 5 on each remaining indicator gives
        // 90, which scoreLevel grades as "优".
        int score=0;
        // Body fat rate carries the largest share; "高" and any other label fall to default and add
        // nothing.
        switch(classifyIndicator("BodyFatRate", data)){
            case "标准":

                score+=25;
                break;
            case "偏低":
                score+=20;
                break;
            case "偏高":
                score+=10;
                break;
            default:
                score+=0;
                break;
        }
        // Only two visceral labels score; "高" (uvi of 14 or more) adds 0.
        switch(classifyIndicator("VisceralFatIndex",data)){
            case "标准":
                score+=20;
                break;
            case "偏高":
                score+=10;
                break;
            default:
                score+=0;
                break;
        }
        // Only "标准" and "偏低" score; the "高" label (sfr of at least 0.15 for sex 1, at least 0.17
        // otherwise) adds 0.
        switch(classifyIndicator("SubcutaneousFat",data)){
            case "标准":

                score+=20;
                break;
            case "偏低":
                score+=10;
                break;
            default:
                score+=0;
                break;
        }
        // "超重", "肥胖" and the visceral-override message all land on default and add 0.
        switch(classifyIndicator("BMI",data)){
            case "标准":

                score+=5;
                break;
            case "偏瘦":
                score+=2;
                break;
            default:
                score+=0;
                break;
        }
        // Only the normal band and mild undernourishment score; the six other weight bands and the
        // visceral-override message add 0.
        switch(classifyIndicator("Weight",data)){
            case "正常":
                score+=5;
                break;
            case "轻度营养不良":
                score+=2;
                break;
            default:
                score+=0;
                break;
        }
        // Here the default ("高") adds 4, more than "偏低" gets, so high water content is scored
        // between low and standard.
        switch(classifyIndicator("BodyWater",data)){
            case "标准":
                score+=5;
                break;
            case "偏低":
                score+=2;
                break;
            default:
                score+=4;
                break;
        }
        // BMR has only two outcomes, and "未达标" still adds 2 through default.
        switch(classifyIndicator("BMR",data)){
            case "达标":
                score+=5;
                break;
            default:
                score+=2;
                break;
        }
        // "高" protein lands on default and adds 3.
        switch(classifyIndicator("ProteinRate",data)){
            case "标准":
                score+=5;
                break;
            case "偏低":
                score+=2;
                break;
            default:
                score+=3;
                break;
        }
        // "高" muscle rate lands on default and adds 4.
        switch(classifyIndicator("MuscleRate",data)){
            case "标准":
                score+=5;
                break;
            case "偏低":
                score+=2;
                break;
            default:
                score+=4;
                break;
        }
        // Both "偏低" and "偏高" bone mass land on default and add 2.
        switch(classifyIndicator("BoneMass",data)){
            case "标准":
                score+=5;
                break;
            default:
                score+=2;
                break;

        }

        return score;

    }

    /**
     * 判断理想体重范围
     */
    public static String idealWeightRange(double weight){
        // Scales the given weight by 0.8 and by 1.1 and cuts each result, rather than rounding it,
        // to one decimal place. Example: 65 gives "52.0-71.5".
        StringBuilder sb=new StringBuilder();
        BigDecimal bf= BigDecimal.valueOf(weight);
        BigDecimal lower=bf.multiply(BigDecimal.valueOf(0.8f)).setScale(1, BigDecimal.ROUND_DOWN);
        BigDecimal higher=bf.multiply(BigDecimal.valueOf(1.1f)).setScale(1, BigDecimal.ROUND_DOWN);
        sb.append(lower.toString());
        sb.append("-");
        sb.append(higher.toString());
        return sb.toString();
    }

    /**
     * Grades in 10-point bands: below 60 is "未达标", 60–69 "中", 70–79 "良", 80–89 "优良", and 90 or
     * more "优".
     */
    public static String scoreLevel(int score){
        if (score<60){
            return "未达标";
        }else if (score <70){
            return "中";
        }else if(score <80){
            return "良";
        }else if(score <90){
            return "优良";
        }else return "优";
    }


    /**
     * 返回指定指标的评级,未知指标返回空字符串
     */
    public static String classifyIndicator(String indicator, BodyFatData data){

        // Every branch of every case returns, so no case falls through into the next. An unknown
        // indicator skips the switch and gets "". A null indicator makes the string switch throw
        // NullPointerException.
        switch (indicator){
            case "BMI":
                // BMI is replaced by a message when the visceral index rates "高". The recursive
                // call reads only getUvi, so it cannot recurse further.
                if (classifyIndicator("VisceralFatIndex",data).equals("高")){
                    return ("脂肪指数过高,无参考价值");
                }
                // Bands are 18.5 and 24 and 28, each lower bound inclusive; for example a BMI of
                // exactly 24 is "超重".
                if (data.getBmi()<18.5){
                    return ("偏瘦");
                } else if(data.getBmi()<24){
                    return ("标准");
                }else if(data.getBmi()<28){
                    return ("超重");
                }else     {
                    return ("肥胖");
                }
            case "BodyFatRate":

                // Sex 1 uses the first tables and any other value takes the else branch; age 30
                // splits each sex into two tables. Thresholds are fractions, so getBfr must be on
                // the same scale (0.18, not 18). Example: sex 1, age 25, bfr 0.22 is above 0.20
                // but below 0.26, so "偏高".
                if (data.getSex()==1){
                    if (data.getAge()<30){
                        if (data.getBfr()<0.10){
                            return ("偏低");
                        }else if (data.getBfr()<=0.20){
                            return ("标准");
                        }else if (data.getBfr()<0.26){
                            return ("偏高");
                        } else{
                            return ("高");
                        }

                    }else {
                        if (data.getBfr()<0.11){
                            return ("偏低");
                        }else if (data.getBfr()<=0.20){
                            return ("标准");
                        }else if (data.getBfr()<0.27){
                            return ("偏高");
                        } else{
                            return ("高");
                        }
                    }
                }   else{
                    if (data.getAge()<30){
                        if (data.getBfr()<0.16){
                            return ("偏低");
                        }else if (data.getBfr()<=0.20){
                            return ("标准");
                        }else if (data.getBfr()<0.30){
                            return ("偏高");
                        } else{
                            return ("高");
                        }

                    }else {
                        if (data.getBfr()<0.19){
                            return ("偏低");
                        }else if (data.getBfr()<=0.20){
                            return ("标准");
                        }else if (data.getBfr()<0.30){
                            return ("偏高");
                        } else{
                            return ("高");
                        }
                    }
                }
            // "标准" is 0.55–0.65 inclusive for sex 1 and 0.45–0.60 otherwise, with no age split.
            case "BodyWater":
                if (data.getSex()==1){
                    if (data.getVwc()<0.55){
                        return("偏低");
                    }       else if (data.getVwc()<=0.65){
                        return("标准");
                    }       else {
                        return("高");

                    }
                }else{
                    if (data.getVwc()<0.45){
                        return("偏低");
                    }       else if (data.getVwc()<=0.60){
                        return("标准");
                    }       else {
                        return("高");

                    }
                }
            // "标准" is 0.4–0.6 inclusive for sex 1 and 0.3–0.5 otherwise.
            case "MuscleRate":
                if (data.getSex()==1){
                    if (data.getRom()<0.4){
                        return("偏低");
                    }       else if (data.getRom()<=0.6){
                        return("标准");
                    }       else {
                        return("高");

                    }
                }else{
                    if (data.getRom()<0.3){
                        return("偏低");
                    }       else if (data.getRom()<=0.5){
                        return("标准");
                    }       else {
                        return("高");

                    }

                }
            case "VisceralFatIndex":

                // This is the only sex-independent table, and its "高" result is what the BMI and
                // Weight cases test for.
                if (data.getUvi()<9){
                    return("标准");
                    }else if (data.getUvi()<14){
                    return("偏高");

                }else{
                    return("高");
                }
            case "ProteinRate":

                // "标准" is 0.16–0.18 inclusive for sex 1 and 0.14–0.16 otherwise.
                if (data.getSex()==1){
                    if (data.getPp()<0.16){
                        return("偏低");
                    }       else if (data.getPp()<=0.18){
                        return("标准");
                    }       else {
                        return("高");

                    }
                }else{
                    if (data.getPp()<0.14){
                        return("偏低");
                    }       else if (data.getPp()<=0.16){
                        return("标准");
                    }       else {
                        return("高");

                    }

                }
            case "BMR":
                // BMR must strictly exceed coefficient × weight + constant, with the pair picked
                // by sex and by age band (under 3, 10, 18, 30, then 30 and over). Example: sex 1,
                // age 25, weight 70 gives 70 × 15.3 + 679 = 1750, so a BMR of 1800 passes and 1700
                // fails.
                if (data.getSex()==1){
                    if (data.getAge()<3){
                        if(data.getBmr()>(data.getWeight()*60.9-54)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }else if (data.getAge()<10){
                        if(data.getBmr()>(data.getWeight()*22.7+495)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }     else if (data.getAge()<18){
                        if(data.getBmr()>(data.getWeight()*17.5+651)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }    else if (data.getAge()<30){
                        if(data.getBmr()>(data.getWeight()*15.3+679)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }    else {
                        if(data.getBmr()>(data.getWeight()*11.6+879)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }

                }else{
                    // This branch uses the same age bands as sex 1 but different coefficients, and
                    // it applies to every sex value other than 1.
                    if (data.getAge()<3){
                        if(data.getBmr()>(data.getWeight()*61.0-51)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }else if (data.getAge()<10){
                        if(data.getBmr()>(data.getWeight()*22.5+499)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }     else if (data.getAge()<18){
                        if(data.getBmr()>(data.getWeight()*12.2+746)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }    else if (data.getAge()<30){
                        if(data.getBmr()>(data.getWeight()*14.7+496)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }    else {
                        if(data.getBmr()>(data.getWeight()*8.7+820)){
                            return("达标");
                        }else{
                            return("未达标");
                        }
                    }

                }
            case "SubcutaneousFat":
                // Unlike most tables here, the upper bound of "标准" is exclusive (below 0.15 for
                // sex 1, below 0.17 otherwise).
                if (data.getSex()==1){
                    if (data.getSfr()<0.07){
                        return("偏低");
                    }else if(data.getSfr()<0.15){
                        return("标准");

                    }else {
                        return("高");
                    }
                }else{
                    if (data.getSfr()<0.11){
                        return("偏低");
                    }else if(data.getSfr()<0.17){
                        return("标准");

                    }else {
                        return("高");
                    }


                }
            case "BoneMass":
                // The standard bone-mass band depends on body weight: sex 1 splits at weights 60
                // and 75, other values at 45 and 60. Example: sex 1, weight 70, bm 2.9 falls in
                // the middle band, within 2.8–3.0, so "标准".
                if (data.getSex()==1){
                    if(data.getWeight()<60){
                        if (data.getBm()<2.4){
                            return("偏低");
                        }       else if (data.getBm()<=2.6){
                            return("标准");
                        }       else {
                            return("偏高");

                        }
                    }else if(data.getWeight()<75){
                        if (data.getBm()<2.8){
                            return("偏低");
                        }else if(data.getBm()<=3.0){
                            return("标准");

                        }else {
                            return("偏高");

                        }
                    }
                    else{
                        if (data.getBm()<3.1){
                            return("偏低");
                        }else if(data.getBm()<=3.3){
                            return("标准");

                        }else {
                            return("偏高");

                        }
                    }
                }else{
                    if(data.getWeight()<45){
                        if (data.getBm()<1.7){
                            return("偏低");
                        }       else if (data.getBm()<=1.9){
                            return("标准");
                        }       else {
                            return("偏高");

                        }
                    }else if(data.getWeight()<60){
                        if (data.getBm()<2.1){
                            return("偏低");
                        }else if(data.getBm()<=2.3){
                            return("标准");

                        }else {
                            return("偏高");

                        }
                    }
                    else{
                        if (data.getBm()<2.4){
                            return("偏低");
                        }else if(data.getBm()<=2.6){
                            return("标准");

                        }else {
                            return("偏高");

                        }
                    }

                }
            // The difference is age minus body age. A body age more than 3 below the age gives
            // "年轻", within 3 either way gives "正常", and more than 3 above gives "警示". Example: age
            // 40, body age 45 gives "警示". computeScore does not use this case.
            case "PhysicalAge":
                if (data.getAge()-data.getBodyAge()>3){
                    return("年轻");
                }else if(data.getAge()-data.getBodyAge() <=3 && data.getBodyAge()-data.getAge() <=3){
                    return("正常");

                }else {
                    return("警示");
                }
            case "Weight":
                // This is the same visceral override as BMI, and computeScore scores it 0.
                if (classifyIndicator("VisceralFatIndex",data).equals("高")){
                    return ("脂肪指数过高,无参考价值");
                }else{
                    // The reference weight is height minus 105, and each band is a ratio to it
                    // with an inclusive lower bound. Example: height 170 gives 65, so "正常" covers
                    // about 58.5 up to, but not including, about 71.5.
                    double standardWeight=data.getHeight()-105;
                    if (data.getWeight()<standardWeight*0.7){
                        return("重度营养不良");
                    }else if (data.getWeight()<standardWeight*0.8){
                        return("中度营养不良");

                    }else if (data.getWeight()<standardWeight*0.9){
                        return("轻度营养不良");

                    } else if (data.getWeight()<standardWeight*1.1){
                        return("正常");


                    } else if (data.getWeight()<standardWeight*1.2){
                        return("超重");


                    }else if (data.getWeight()<standardWeight*1.3){
                        return("轻度肥胖");


                    }else  if (data.getWeight()<standardWeight*1.5){
                        return("中度肥胖");


                    }else{
                        return("重度肥胖");

                    }
                }
        }
        // Reached only for names matched by no case. computeScore never asks for such a name.
        return "";
    }




}
