/*
 * Holds one measurement reading as text, together with the person's sex, age, weight, height and
 * BMI, and turns it into a status label and a descriptive paragraph. Constructors take these
 * inputs either as arguments or from UserPrefs, and fall back to fixed defaults when parsing
 * fails. They then compute the summary and status. getStatus parses paramValue and hands it to
 * calParamStatus, which switches on paramEName to a rule set for that metric; getParamSummary
 * switches on the same key to pick a PS_ text. Both read fields at call time, so age, sex, weight
 * and bmi must be assigned before status is computed, and setters change later results.
 */
package com.ixvato.ixvato.bean;

import android.content.Context;

import com.ixvato.ixvato.utils.UserPrefs;

import java.io.Serializable;

/**
 * All fields are primitives or Strings, so default Java serialization covers every field of the
 * bean.
 */
public class ParamBean implements Serializable {
    private String paramName;
    /**
     * Reading kept as text; getStatus, getParamValue and getParamValueInt each parse it on every
     * call, each with its own handling of bad input.
     */
    private String paramValue;
    private String paramSummary;
    /**
     * Key matched against the PARAM_E_NAME_ constants; it decides which summary and which status
     * rule apply, and must be non-null before either is computed.
     */
    private String paramEName;
    /**
     * Filled from getStatus by most constructors, or by setStatus; getStatus itself does not read
     * this field and always recomputes.
     */
    private String status;
    /**
     * Only the Weight rule reads bmi; it stays 0.0 unless a constructor or setBmi sets it.
     */
    private double bmi;
    /**
     * Constructors that read UserPrefs replace a zero result or a thrown exception with 170; the
     * others use the argument or 1.0.
     */
    private float height;
    private boolean isBig;
    /**
     * Defaults to 25 so the age-banded rules (BodyFatRate, BMR, PhysicalAge) still run when no age
     * is given; the preference-based constructors also fall back to 25.
     */
    private int age = 25;
    /**
     * Read only by the BoneMass and BMR rules; the parsing constructors use 55 when the weight
     * text is null or not a number.
     */
    private double weight;
    /**
     * Only the exact string "1" selects the first branch of each sex-dependent rule; the default
     * "-1" and every other value take the second branch.
     */
    private String sex = "-1";
    private int paramIc;


    /**
     * Keys for paramEName. Each maps to one PS_ text in getParamSummary and one rule in
     * calParamStatus, so a new key needs a case in both switches.
     */
    public static final
    String PARAM_E_NAME_VWC = "BodyWater",
            PARAM_E_NAME_MR = "MuscleRate",
            PARAM_E_NAME_PP = "ProteinRate",
            PARAM_E_NAME_BM = "BoneMass",
            PARAM_E_NAME_VFI = "VisceralFatIndex",
            PARAM_E_NAME_BMR = "BMR",
            PARAM_E_NAME_SF = "SubcutaneousFat",
            PARAM_E_NAME_PA = "PhysicalAge",
            PARAM_E_NAME_WT = "Weight",
            PARAM_E_NAME_BMI = "BMI",
            PARAM_E_NAME_BFR = "BodyFatRate";

    /**
     * Labels returned by calParamStatus; several rules share the same label, for example
     * PARAM_STATUS_STANDARD.
     */
    public static final String
            PARAM_STATUS_SW = "偏瘦",
            PARAM_STATUS_NORMAL = "正常",
            PARAM_STATUS_XW = "超重",
            PARAM_STATUS_XXW = "肥胖",
            PARAM_STATUS_LOW = "偏低",
            PARAM_STATUS_GOOD = "优",
            PARAM_STATUS_SHORTAGE = "不足",
            PARAM_STATUS_STANDARD = "标准",
            PARAM_STATUS_HEIGHT = "高",
            PARAM_STATUS_LITTLE_HEIGHT = "偏高",
            PARAM_STATUS_VIGILANT = "警惕",
            PARAM_STATUS_DANGER = "危险",
            PARAM_STATUS_DB = "达标",
            PARAM_STATUS_NDB = "未达标",
            PARAM_STATUS_MALNUTRITION_HIGH = "重度营养不良",
            PARAM_STATUS_MALNUTRITION_LIGHT = "轻度营养不良",
            PARAM_STATUS_MALNUTRITION_MIDDLE = "中度营养不良",
            PARAM_STATUS_FAT_HIGH = "重度肥胖",
            PARAM_STATUS_FAT_LIGHT = "轻度肥胖",
            PARAM_STATUS_FAT_MIDDLE = "中度肥胖",
            PARAM_STATUS_WARN = "警示",
            PARAM_STATUS_YOUNG = "年轻"
    ;

    /**
     * Descriptive texts returned by getParamSummary, one per PARAM_E_NAME_ key; the leading spaces
     * and trailing newlines are part of each value.
     */
    public static final String
    PS_BFR="    脂肪重量与身体重量的比值，反映脂肪占比和健康程度。对于超重和肥胖人群，体脂率更能反映脂肪增加或减少的情况。当体脂率达到20%时，被视为理想状态。",
    PS_SF=
   "   皮下脂肪是贮存于皮下的脂肪组织，在真皮层以下，筋膜层以上。\n",
    PS_BMI=
    "    成人体质指数，评价18岁以上人群营养状况的指标，反映身体胖瘦程度。",
    PS_VFI=
"    内脏脂肪主要存在于腹腔内，如肝、胰、胃、肠道等器官的周围和内部。其明显表现是腹部肥胖\n" +
"。相比之下，男性的内脏更容易积存脂肪。内脏脂肪超标会增加患心血管疾病的发病率，还会导致动脉炎症。据英国癌症研究中心统计，体重超标男性的结肠癌发病率高出常人25%，而肥胖症男性患者的这种发病率比普通人高50%。内脏脂肪指数值过大，可能出现脂质代谢异常，导致脂肪肝和肝功能损害，扰乱新陈代谢，引发2型糖尿病、不孕、高血压、糖尿病、心脑血管病、痛风等疾病，甚至导致猝死。\n",
        PS_WEIGHT=
"   身体重量，反映人体横向生长及围、宽、厚度和重量的整体指标。",
    PS_BMR=
"    基础代谢率BMR是指在自然温度环境中，人体在非活动的状态下（包括消化系统，即禁食两个小时以上），维持生命所需消耗的最低能量。基础代谢率会随着年龄增加或体重减轻而降低，而随着肌肉增加而增加。\n" +
"    影响基础代谢的因素：\n" +
"    A.体格构成。基础代谢与人体的体表面积呈正比关系。\n"+
"    B.年龄、性别。30岁以后，每10年降低2%，60岁以后下降更多。男性比女性的基础代谢率高5%~10%，是因为男性去脂组织多与女性。\n" +
"    C.环境温度与气候。在舒适环境（20℃~25℃）中，代谢率最低。在低温和高温环境中，代谢率都会升高。\n"+
"D.其他因素。尼古丁和咖啡因可以使基础代谢水平提高。\n" +
"基础代谢过低则容易导致身体代谢缓慢、身体逐渐发胖，而肥胖增加了很多身体健康方面的问题，如高血压、糖尿病、冠心病等问题。\n",
    PS_VWC=
"    人体成分中水分占体重的百分比。水是构成人体细胞和体液的重要组成成分，充足的水分可以促进新陈代谢。成年男性体内水的含量约占总体重的60%，成年女50%-55%。超重和肥胖人群体内的水含量低于正常体重人群。身体含水量低会造成五大疾病：\n" +
"疾病一：便秘\n" +
"肠道需要更多的水分来分解固体，它必须溶解固体食物难以溶解的成分，假如身体水分供应不足，废物就会随身携带用于溶解食物的水分。另外，身体的各种垃圾和残渣也是由肠道排出体外的，如果缺水就会减少肠道的蠕动，不利于排出体内垃圾造成便秘，是大肠和直肠发生癌变的主要原因。\n" +
"疾病二：高血压\n" +
"专家指出：血压高于正常范围，可能有多种原因，最普遍的原因是身体逐渐形成的脱水机制。当身体摄取的水分不足时，66％的水分都是从某些细胞内部损失的，8％的流失发生在血液循环的过程中。为适应8％的水分流失，循环系统会自动收缩；最终，更大的血管将血管壁绷紧，以此保证血管内部充满血液。血管壁的绷紧使静脉血压明显增加，被称为高血压。身体水分不足还会导致心脑血管阻塞引起的中风和脑栓塞。\n" +
"疾病三：营养代谢障碍流行病\n" +
"其包括了慢性呼吸道疾病、糖尿病、心脏病、癌症等。在正常的消化代谢过程中，水调节体内的所有生理功能，包括溶解和循环功能。我们每天吃的固体食物要在体内消化，就必须在水存在的情况下才能发生；体内所有的酶解和化学反应也都是在水存在的情况下进行的。营养物质的消化和吸收均是在酶的参与下完成的，酶的活力一旦降低或异常，各种营养代谢就会发生异常，从而就会出现不同症状的营养障碍代谢病。\n" +
"疾病四：骨关节炎\n" +
"软骨细胞具有一种供水性能，再加上它本身的韧性，可以减少运动产生的外伤。当关节之间的软骨死亡以后，骨头与骨头开始“亲密”接触，而坚硬的骨骼表面一旦彼此接触，就会产生一种摩擦力，这种摩擦力会导致发炎，并损伤骨骼表面，使关节软骨产生慢性退化，进而导致关节炎。\n" +
"疾病五：肾结石\n" +
"水分摄取不充分和尿液浓度过高，是尿酸盐形成和肾脏组织中钙元素沉积的原因之一。一旦尿酸形成晶体，就会出现新的沉积，尿酸盐颗粒越来越大，最终形成细胞阻塞现象。适量饮水，可以避免让尿液过度过高，阻止尿酸盐迅速沉积和在肾脏中形成结石。\n",
    PS_BM=
    "    人体成分中骨组织的重量。骨量偏低会造成骨质疏松症，影响青少年身体发育，还有身体力量不足，还有缺钙的的可能，有时表现为疼痛、出虚汗或抽痉的情况。\n",
    PS_MR =
"    根据人体肌肉总量和人体体重、身高相结合得到的比例值，用以评价健康状况和身体力量。肌肉率偏低三大危害：首先，会导致基础代谢率降低，外在表现是“发福”。其次，肌肉是心脏等器官的重要组成部分，它的衰退成了心血管疾病高发的“帮凶”。三是会导致力量下降，甚至连上下台阶都感到吃力，是许多中年人感到腰酸背疼的主要原因。\n",
    PS_PP=
"    蛋白质是组成人体细胞、组织的重要成分，约占人体重量的15-18%。蛋白质过剩会增加肾脏的负担，蛋白质缺乏容易引发蛋白质-能量营养不良（PEM）、代谢率下降，即体质较弱，易生病。儿童、青少年可引起发育受阻，影响睡眠，严重的可出现水肿、腹胀、神情呆滞、或动力不足等。孕期的妇女会影响胎儿的发育。蛋白质缺乏还会造成肌肉弹性下降，生成皱纹，可造成血液、心脑血管的病变。\n"
            ,
    PS_PA=
            "   生理年龄标准与已有实际年龄的对比，小于3岁评价为年轻，3岁范围内评价为正常，高于3评价为警示。";

    /**
     * Uses the given bmi and height but leaves weight at 0.0, age at 25 and sex at "-1", so the
     * BoneMass and BMR rules see those defaults.
     */
    public ParamBean(String paramName, String paramEName, String paramValue, double bmi, float height) {
        this.paramValue = paramValue;
        this.paramEName = paramEName;
        this.paramName = paramName;
        this.height = height;
        this.bmi = bmi;
        this.paramSummary = getParamSummary();
        isBig = false;
        // Status is computed last so that bmi, assigned above, feeds the Weight rule.
        this.status = getStatus();
    }

    /**
     * Converts the weight text with a fallback of 55 and takes age and sex directly; bmi stays
     * 0.0.
     */
    public ParamBean(String paramName, String paramEName, String paramValue, String weight, float height, Integer age, String sex) {
        this.paramName = paramName;
        this.paramEName = paramEName;
        this.paramValue = paramValue;
        this.paramSummary = getParamSummary();
        this.height = height;
        isBig = false;
        // age is an Integer, so passing null throws NullPointerException when it is unboxed here.
        this.age = age;
        this.sex = sex;
        // Any parse failure, including a null string, leaves weight at 55 instead of propagating.
        try {
            this.weight = Double.parseDouble(weight);
        } catch (Exception e) {
            this.weight = 55;
        }

        // Must follow the age, sex and weight assignments, because calParamStatus reads those
        // fields.
        this.status = getStatus();
    }
    /**
     * Like the previous constructor but also takes bmi. It stores no summary, so getParamSummary
     * looks the text up on every call.
     */
    public ParamBean(String paramName, String paramEName, String paramValue, String weight, double bmi, float height, Integer age, String sex) {
        this.paramName = paramName;
        this.paramEName = paramEName;
        this.paramValue = paramValue;
        this.bmi = bmi;
        this.height = height;
        this.age = age;
        this.sex = sex;
        try {
            this.weight = Double.parseDouble(weight);
        } catch (Exception e) {
            this.weight = 55;
        }

        this.status = getStatus();
    }

    /**
     * Reads height from UserPrefs rather than from an argument; weight, age and sex keep their
     * defaults of 0.0, 25 and "-1".
     */
    public ParamBean(String paramName, String paramEName, String paramValue, Context context, double bmi) {
        this.paramValue = paramValue;
        this.paramEName = paramEName;
        this.paramName = paramName;
        // The 1.0 is overwritten on every path below: by the preference value, by 170 if that
        // value is 0, or by 170 on an exception.
        height = 1.0f;
        try {
            height = UserPrefs.getHeight();
            if (height == 0) height = 170;
        } catch (Exception e) {
            height = 170.0f;
        }
        this.bmi = bmi;
        this.paramSummary = getParamSummary();
        isBig = false;
        this.status = getStatus();
    }

    /**
     * Takes weight and bmi from arguments and height, age and sex from UserPrefs. Like the bmi
     * constructor above, it stores no summary.
     */
    public ParamBean(String paramName, String paramEName, String paramValue, Context context,String weight, double bmi) {

        this.paramName = paramName;
        this.paramEName = paramEName;
        this.paramValue = paramValue;
        this.bmi = bmi;
        height = 1.0f;
        try {
            height = UserPrefs.getHeight();
            if (height == 0) height = 170;
        } catch (Exception e) {
            height = 170.0f;
        }
        try {
            // Concatenating with "" turns whatever getAge returns into text, so a null result
            // becomes "null", fails parseInt and falls back to 25.
            this.age = Integer.parseInt(UserPrefs.getAge() + "");
        } catch (Exception e) {
            this.age = 25;
        }
        // The cast assumes getConfig returns a String for this key, and a ClassCastException here
        // is not caught; "1" is passed as the default argument.
        this.sex = (String) UserPrefs.getConfig("sex", "1");
        try {
            this.weight = Double.parseDouble(weight);
        } catch (Exception e) {
            this.weight = 55;
        }

        this.status = getStatus();
    }
    /**
     * Same preference lookups as the previous constructor but without bmi, which stays 0.0, and
     * with the summary stored at construction.
     */
    public ParamBean(String paramName, String paramEName, String paramValue, Context context, String weight) {

        this.paramName = paramName;
        this.paramEName = paramEName;
        this.paramValue = paramValue;
        this.paramSummary = getParamSummary();
        height = 1.0f;
        try {
            height = UserPrefs.getHeight();
            if (height == 0) height = 170;
        } catch (Exception e) {
            height = 170.0f;
        }
        isBig = false;
        try {
            this.age = Integer.parseInt(UserPrefs.getAge() + "");
        } catch (Exception e) {
            this.age = 25;
        }
        this.sex = (String) UserPrefs.getConfig("sex", "1");
        try {
            this.weight = Double.parseDouble(weight);
        } catch (Exception e) {
            this.weight = 55;
        }

        this.status = getStatus();
    }

    /**
     * Sets only name, key, value and a placeholder height and computes no status; age, sex and
     * weight keep their defaults for later getStatus calls.
     */
    public ParamBean(String paramName, String paramEName, String paramValue) {
        this.paramName = paramName;
        this.paramEName = paramEName;
        this.paramValue = paramValue;
        this.height = 1.0f;
        paramSummary = getParamSummary();
    }

    public int getAge() {
        return age;
    }

    public double getBmi() {
        return bmi;
    }

    public String getParamEName() {
        return paramEName;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * A stored summary is returned as is. Otherwise keys are matched exactly and
     * case-sensitively against the PARAM_E_NAME_ constants, and
     * unknown keys return "未定义". A null key throws NullPointerException, so paramEName must be
     * assigned before this is called, as every constructor does.
     */
    public String getParamSummary() {
        // When a constructor stored the text, a later setParamEName does not change the summary
        // unless setParamSummary(null) clears it first.
        if (paramSummary != null) return paramSummary;
        switch (getParamEName()) {
            case ParamBean.PARAM_E_NAME_BFR://"BodyFatRate":
                return PS_BFR;
            case ParamBean.PARAM_E_NAME_BM:
                return PS_BM;
            case ParamBean.PARAM_E_NAME_BMI:
                return PS_BMI;
            case ParamBean.PARAM_E_NAME_PP:
                return PS_PP;
            case ParamBean.PARAM_E_NAME_VFI:
                return PS_VFI;
            case ParamBean.PARAM_E_NAME_VWC:
                return PS_VWC;
            case ParamBean.PARAM_E_NAME_WT:
                return PS_WEIGHT;
            case ParamBean.PARAM_E_NAME_MR:
                return PS_MR;
            case ParamBean.PARAM_E_NAME_BMR:
                return PS_BMR;
            case ParamBean.PARAM_E_NAME_PA:
                return PS_PA;
            case ParamBean.PARAM_E_NAME_SF:
                return PS_SF;
            default:
                return "未定义";
        }

    }

    /**
     * Truncates toward zero to one decimal through float: "23.67" gives 236.7, which is cast to
     * 236, then becomes 23.6 and is returned as "23.6". "-1.25" gives "-1.2" and "24" gives
     * "24.0". A null or non-numeric value returns "0.0".
     */
    public String getParamValue() {
        try {
            return (((int) (Float.parseFloat(paramValue) * 10)) / 10.0f) + "";
        } catch (Exception e) {
            return "0.0";
        }
    }

    /**
     * Unlike getParamValue, this has no fallback: null throws NullPointerException and non-numeric
     * text throws NumberFormatException; "72.9" returns 72.
     */
    public int getParamValueInt() {
        return (int) Float.parseFloat(paramValue);
    }

    public String getSex() {
        return sex;
    }

    /**
     * Recomputes on every call from the current fields. A null or unparsable paramValue is scored
     * as 0.0, so BMI then yields PARAM_STATUS_SW.
     */
    public String getStatus() {
        double value = 0.0;
        try {
            value = Double.parseDouble(paramValue);

        } catch (Exception e) {

        }
        return calParamStatus(value, getParamEName());
    }

    public double getWeight() {
        return weight;
    }

    public boolean isBig() {
        return isBig;
    }

    /**
     * Every branch inside each case returns, so no case falls through, and an unknown key leaves
     * the switch and gets PARAM_STATUS_STANDARD. A null key throws NullPointerException. The
     * paramValue parameter shadows the text field, so each comparison uses the parsed number.
     */
    public String calParamStatus(double paramValue, String paramEName) {
        switch (paramEName) {
            // Bounds depend on sex and on whether age is below 30. With sex "1", age 25 and value
            // 22, the value is above 20 and below 26, so the result is PARAM_STATUS_LITTLE_HEIGHT.
            // A value of exactly 20 is still standard because that upper bound is inclusive.
            case ParamBean.PARAM_E_NAME_BFR://"BodyFatRate":
                if ("1".equals(sex)) {
                    if (age < 30) {
                        if (paramValue < 10) {
                            return PARAM_STATUS_LOW;
                        } else if (10 <= paramValue && paramValue <= 20) {
                            return PARAM_STATUS_STANDARD;
                        } else if (20 < paramValue && paramValue < 26) return PARAM_STATUS_LITTLE_HEIGHT;
                        else return PARAM_STATUS_HEIGHT;
                    } else {
                        if (paramValue < 11) {
                            return PARAM_STATUS_LOW;
                        } else if (11 <= paramValue && paramValue <= 20) {
                            return PARAM_STATUS_STANDARD;
                        } else if (20 < paramValue && paramValue < 27)
                            return PARAM_STATUS_LITTLE_HEIGHT;
                        else return PARAM_STATUS_HEIGHT;
                    }
                } else {
                    if (age < 30) {
                        if (paramValue < 16) {
                            return PARAM_STATUS_LOW;
                        } else if (16 <= paramValue && paramValue <= 20) {
                            return PARAM_STATUS_STANDARD;
                        } else if (20 < paramValue && paramValue < 30)
                            return PARAM_STATUS_LITTLE_HEIGHT;
                        else return PARAM_STATUS_HEIGHT;
                    } else {
                        if (paramValue < 19) {
                            return PARAM_STATUS_LOW;
                        } else if (19 <= paramValue && paramValue <= 22) {
                            return PARAM_STATUS_STANDARD;
                        } else if (22 < paramValue && paramValue < 30)
                            return PARAM_STATUS_LITTLE_HEIGHT;
                        else return PARAM_STATUS_HEIGHT;
                    }
                }

            // Band edges are 18.5, 24 and 28, each inclusive on its lower side: 23.9 gives
            // PARAM_STATUS_NORMAL and 24.0 gives PARAM_STATUS_XW.
            case ParamBean.PARAM_E_NAME_BMI://"BMI":
                if (paramValue < 18.5) {
                    return PARAM_STATUS_SW;
                } else if (18.5 <= paramValue && paramValue < 24) {
                    return PARAM_STATUS_NORMAL;
                } else if (24 <= paramValue && paramValue < 28) {
                    return PARAM_STATUS_XW;
                } else {
                    return PARAM_STATUS_XXW;
                }
            // The band is chosen first by the weight field, then by the value. With sex "1",
            // weight 70 and value 2.9, the value lies in 2.8 to 3.0 and gives
            // PARAM_STATUS_STANDARD. For sex "1" at weight 75 or more, the outer labels are
            // PARAM_STATUS_LOW and PARAM_STATUS_LITTLE_HEIGHT instead of SHORTAGE and GOOD.
            case ParamBean.PARAM_E_NAME_BM://"BoneMass":
                if ("1".equals(sex)) {
                    if (weight < 60) {
                        if (paramValue < 2.4) {
                            return PARAM_STATUS_SHORTAGE;
                        } else if (2.4 <= paramValue && paramValue <= 2.6) {
                            return PARAM_STATUS_STANDARD;
                        } else return PARAM_STATUS_GOOD;
                    } else if (60 <= weight && weight < 75) {
                        if (paramValue < 2.8) {
                            return PARAM_STATUS_SHORTAGE;
                        } else if (2.8 <= paramValue && paramValue <= 3.0) {
                            return PARAM_STATUS_STANDARD;
                        } else return PARAM_STATUS_GOOD;
                    } else {
                        if (paramValue < 3.1) {
                            return PARAM_STATUS_LOW;
                        } else if (3.1 <= paramValue && paramValue <= 3.3) {
                            return PARAM_STATUS_STANDARD;
                        } else return PARAM_STATUS_LITTLE_HEIGHT;
                    }
                } else {
                    if (weight < 45) {
                        if (paramValue < 1.7) {
                            return PARAM_STATUS_SHORTAGE;
                        } else if (1.7 <= paramValue && paramValue <= 1.9) {
                            return PARAM_STATUS_STANDARD;
                        } else return PARAM_STATUS_GOOD;
                    } else if (45 <= weight && weight < 60) {
                        if (paramValue < 2.1) {
                            return PARAM_STATUS_SHORTAGE;
                        } else if (2.1 <= paramValue && paramValue <= 2.3) {
                            return PARAM_STATUS_STANDARD;
                        } else return PARAM_STATUS_GOOD;
                    } else {
                        if (paramValue < 2.4) {
                            return PARAM_STATUS_SHORTAGE;
                        } else if (2.4 <= paramValue && paramValue <= 2.6) {
                            return PARAM_STATUS_STANDARD;
                        } else return PARAM_STATUS_GOOD;
                    }
                }
            // The standard range is 16 to 18 inclusive for sex "1" and 14 to 16 otherwise, so 17
            // with sex "-1" gives PARAM_STATUS_GOOD.
            case ParamBean.PARAM_E_NAME_PP://"ProteinRate":
                if ("1".equals(sex)) {
                    if (paramValue < 16) {
                        return PARAM_STATUS_SHORTAGE;
                    } else if (16 <= paramValue && paramValue <= 18) {
                        return PARAM_STATUS_STANDARD;
                    } else return PARAM_STATUS_GOOD;
                } else {
                    if (paramValue < 14) {
                        return PARAM_STATUS_SHORTAGE;
                    } else if (14 <= paramValue && paramValue <= 16) {
                        return PARAM_STATUS_STANDARD;
                    } else return PARAM_STATUS_GOOD;
                }
            // Independent of sex: below 9 is standard, 9 up to but not including 14 is vigilant,
            // and 14 and above is danger.
            case ParamBean.PARAM_E_NAME_VFI://"VisceralFatIndex":
                if (paramValue < 9) {
                    return PARAM_STATUS_STANDARD;
                } else if (9 <= paramValue && paramValue < 14) {
                    return PARAM_STATUS_VIGILANT;
                } else return PARAM_STATUS_DANGER;
            // Here the upper bound is exclusive: with sex "1", 64.9 is standard while 65 gives
            // PARAM_STATUS_GOOD.
            case ParamBean.PARAM_E_NAME_VWC://"BodyWater":
                if ("1".equals(sex)) {
                    if (paramValue < 55) {
                        return PARAM_STATUS_SHORTAGE;
                    } else if (55 <= paramValue && paramValue < 65) {
                        return PARAM_STATUS_STANDARD;
                    } else return PARAM_STATUS_GOOD;
                } else {
                    if (paramValue < 45) {
                        return PARAM_STATUS_SHORTAGE;
                    } else if (45 <= paramValue && paramValue < 60) {
                        return PARAM_STATUS_STANDARD;
                    } else return PARAM_STATUS_GOOD;
                }
            // Scores the bmi field with the BMI bands and ignores the passed value; with bmi still
            // at 0.0 the result is PARAM_STATUS_SW.
            case ParamBean.PARAM_E_NAME_WT://"Weight":
                if (bmi < 18.5) {
                    return PARAM_STATUS_SW;
                } else if (18.5 <= bmi && bmi < 24) {
                    return PARAM_STATUS_NORMAL;
                } else if (24 <= bmi && bmi < 28) {
                    return PARAM_STATUS_XW;
                } else {
                    return PARAM_STATUS_XXW;
                }

            // The standard range runs from 40 up to but not including 60 for sex "1", and from 30
            // up to 50 otherwise.
            case ParamBean.PARAM_E_NAME_MR://"MuscleRate":
                if ("1".equals(sex)) {
                    if (paramValue < 40) {
                        return PARAM_STATUS_LOW;
                    } else if (40 <= paramValue && paramValue < 60) {
                        return PARAM_STATUS_STANDARD;
                    } else return PARAM_STATUS_GOOD;
                } else {
                    if (paramValue < 30) {
                        return PARAM_STATUS_LOW;
                    } else if (30 <= paramValue && paramValue < 50) {
                        return PARAM_STATUS_STANDARD;
                    } else return PARAM_STATUS_GOOD;
                }

            // The threshold is weight times a coefficient plus a constant, both picked by sex and
            // age band, and the reading meets it when it is at least the threshold. With sex "1",
            // age 25 and weight 70, the threshold is 70 × 15.3 + 679 = 1750, so 1800 returns
            // PARAM_STATUS_DB and 1700 returns PARAM_STATUS_NDB. A negative age matches no band
            // and uses the last formula.
            case ParamBean.PARAM_E_NAME_BMR://"BMR":
                if ("1".equals(sex)) {
                    if (0 <= age && age <= 2) {
                        if (weight * 60.9 - 54 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else if (3 <= age && age <= 9) {
                        if (weight * 22.7 + 495 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else if (10 <= age && age <= 17) {
                        if (weight * 17.5 + 651 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else if (18 <= age && age <= 29) {
                        if (weight * 15.3 + 679 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else {
                        if (weight * 11.6 + 879 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    }
                } else {
                    if (0 <= age && age <= 2) {
                        if (weight * 61 - 51 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else if (3 <= age && age <= 9) {
                        if (weight * 22.5 + 499 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else if (10 <= age && age <= 17) {
                        if (weight * 12.2 + 746 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else if (18 <= age && age <= 29) {
                        if (weight * 14.7 + 496 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    } else {
                        if (weight * 8.7 + 820 <= paramValue)
                            return PARAM_STATUS_DB;
                        else return PARAM_STATUS_NDB;
                    }
                }

            // Compares reading minus age. At age 25, a reading of 20 gives -5 and
            // PARAM_STATUS_YOUNG, while 29 gives 4 and PARAM_STATUS_WARN. Readings 22 through 28
            // give PARAM_STATUS_NORMAL, because a difference of exactly ±3 counts as normal.
            case ParamBean.PARAM_E_NAME_PA://"PhysicalAge":
                if (paramValue - age < -3) return PARAM_STATUS_YOUNG;
                if (paramValue - age > 3) return PARAM_STATUS_WARN;
                else return PARAM_STATUS_NORMAL;

            // For sex "1", below 7 is low, 15 and above is PARAM_STATUS_LITTLE_HEIGHT, and
            // anything between is standard; otherwise the limits are 11 and 17.
            case ParamBean.PARAM_E_NAME_SF://"SubcutaneousFat":
                if ("1".equals(sex)) {
                    if (paramValue < 7) {
                        return PARAM_STATUS_LOW;
                    }
                    if (paramValue >= 15) {
                        return PARAM_STATUS_LITTLE_HEIGHT;
                    }
                    return PARAM_STATUS_STANDARD;
                } else {
                    if (paramValue < 11) {
                        return PARAM_STATUS_LOW;
                    }
                    if (paramValue >= 17) {
                        return PARAM_STATUS_LITTLE_HEIGHT;
                    }else

                    return PARAM_STATUS_STANDARD;
                }

        }
        // Reached only for keys that match no case.
        return PARAM_STATUS_STANDARD;
    }

    /**
     * Setters change only their field and do not refresh the stored status, but the next getStatus
     * call reflects the change.
     */
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Flag with no effect on status or summary in this class; constructors that set it use false.
     */
    public void setBig(boolean big) {
        isBig = big;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }


    /**
     * Changing the key does not refresh a summary already stored by a constructor; call
     * setParamSummary(null) as well so that the text follows the new key.
     */
    public void setParamEName(String paramEName) {
        this.paramEName = paramEName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    /**
     * Storing null here makes getParamSummary look the text up from paramEName again on each call.
     */
    public void setParamSummary(String paramSummary) {
        this.paramSummary = paramSummary;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The BoneMass and BMR rules read weight directly, so this alters their next result.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }
}
