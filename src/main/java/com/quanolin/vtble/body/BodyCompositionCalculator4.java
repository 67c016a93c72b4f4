/*
 * Supplies reference bands and regression estimates of body composition by overriding the hooks of
 * BodyCompositionCalculator2, served through one lazily created shared instance. Each range method
 * returns ascending band boundaries that start at a floor (0, 1 or 5) and end at 1.5 times the
 * upper normal bound, and the mass ranges reuse the percent ranges scaled by weight. The
 * estimators read the inherited age, height, weight, impedance, isFemale() and getBmi().
 * getFatPercent and getBoneRate feed the metabolic, body-age, score and protein estimates, and
 * getWaterMass builds on fat percent and metabolic rate. Most estimators return a negative
 * sentinel for ages below 10 or above 99.
 */
package com.quanolin.vtble.body;

public class BodyCompositionCalculator4 extends BodyCompositionCalculator2 {

    /**
     * Created on the first getInstance() call and returned unchanged afterwards, so every caller
     * shares the same calculator and its inherited state.
     */
    protected static BodyCompositionCalculator4 instance10 = null;


    public static BodyCompositionCalculator4 getInstance() {
        if (instance10 == null) {
            instance10 = new BodyCompositionCalculator4();
            return instance10;
        }
        return instance10;
    }

    @Override
    protected double[] fatPercentRange() {
        // Six boundaries: a fixed floor of 5, four sex- and age-banded cut points, and a top of
        // 1.5 times the last cut point. Age bands are inclusive, so age 39 uses the first row and
        // age 40 the second.
        double[] range = new double[6];
        double a, b, c, d;
        if(isFemale()){
            if(age <= 39){
                a=10;b=16;c=21;d=26;
            }else if(age <= 59){
                a=11;b=17;c=22;d=27;
            }else{
                a=13;b=19;c=24;d=29;
            }
        }else{
            if(age <= 39){
                a=20;b=27;c=34;d=39;
            }else if(age <= 59){
                a=21;b=28;c=35;d=40;
            }else{
                a=22;b=29;c=36;d=41;
            }
        }
        range[0] = 5;
        range[1] = a;
        range[2] = b;
        range[3] = c;
        range[4] = d;
        range[5] = 1.5*d;
        return range;
    }

    @Override
    protected double[] fatMassRange() {
        // Converts each percent boundary to kilograms: a female aged 30 weighing 60 gets
        // [5,10,16,21,26,39] × 0.6 = [3,6,9.6,12.6,15.6,23.4].
        double[] range1 = fatPercentRange();
        double[] range2 = new double[range1.length];
        for (int i = 0; i < range1.length; i++) {
            range2[i] = range1[i] * weight / 100.0f;
        }
        return range2;
    }

    @Override
    protected double[] musclePercentRange() {
        double a, b;
        if(isFemale()){
            a=55;b=65;
        }else{
            a=45;b=60;
        }
        // Four boundaries in the same floor, low, high, 1.5 × high layout that muscleMassRange
        // scales by weight.
        return new double[]{0,a,b,1.5*b};
    }

    @Override
    protected double[] muscleMassRange() {
        double[] range1 = musclePercentRange();
        double[] range2 = new double[range1.length];
        for (int i = 0; i < range1.length; i++) {
            range2[i] = range1[i] * weight / 100.0f;
        }
        return range2;
    }

    @Override
    protected double[] boneMassRange() {
        // Height bands use strict "<", so a height of exactly 170 falls in the top female row.
        double a,b;
        if(isFemale()){
            if(height < 160){
                a=38.5;b=46.5;
            }else if(height < 170){
                a=44.0;b=52.4;
            }else{
                a=49.4;b=59.4;
            }
        }else{
            if(height < 150){
                a=21.9;b=34.7;
            }else if(height < 160){
                a=32.9;b=37.5;
            }else{
                a=36.5;b=42.5;
            }
        }

        return new double[]{
                0,
                a,
                b,
                1.5*b
        };
    }

    @Override
    protected double[] visceralRange() {
        // Fixed bands independent of sex, age and body size, ending at 1.5 × 15.
        return new double[]{1, 5, 10, 15, 22.5};
    }

    @Override
    protected double[] subcutaneousFatRange() {
        double a,b;
        if(isFemale()){
            // Weight bands are "<" then "<=", so a weight of exactly 75 stays in the middle female
            // row.
            if(weight < 60){
                a=2.3;b=2.7;
            }else if(weight <= 75){
                a=2.6999999999999997;b=3.1;
            }else{
                a=3.0;b=3.4000000000000004;
            }
        }else{
            if(weight < 45){
                a=1.6;b=2.0;
            }else if(weight <= 60){
                a=2.0;b=2.4000000000000004;
            }else{
                a=2.3;b=2.7;
            }
        }

        return new double[]{0,a,b,1.5*b};

    }


    @Override
    protected double[] bmrRange() {
        double bmr;
        if(isFemale()){
            if(age <=29){
                bmr=1550;
            }else if(age<=49){
                bmr=1500;
            }else if(age <= 69){
                bmr=1350;
            }else{
                bmr=1220;
            }
        }else{
            if(age<=29){
                bmr=1210;
            }else if(age<=49){
                bmr=1170;
            }else if(age<=69){
                bmr=1110;
            }else{
                bmr=1010;
            }

        }
        // Returns only three entries, unlike the four-entry ranges around it.
        return new double[]{0,bmr,bmr*1.5f};
    }

    @Override
    protected double[] proteinRange() {
        double a,b;
        a = 16;
        b = 20;
        return new double[]{
                0,
                a,
                b,
                1.5f * b
        };
    }

    // This model provides no values for this range.
    protected double[] extraRange() {
        return new double[0];
    }

    @Override
    protected double[] waterMassRange() {
        double a,b;
        if(isFemale()){
            // Unlike boneMassRange, the middle band here uses "<=", so a female height of exactly
            // 170 stays in the middle row.
            if(height < 160 ){
                a=21.2;
                b=26.599999999999998;
            }else if(height <= 170){
                a=24.799999999999997;
                b=34.6;
            }else{
                a=29.599999999999998;
                b=43.199999999999996;
            }
        }else{

            if(height < 150){
                a=16;
                b=20.6;
            }else if(height <= 160){
                a=18.900000000000002;
                b=23.7;
            }else{
                a=22.1;
                b=30.299999999999997;
            }
        }
        return new double[]{
                0,
                a,
                b,
                b*1.5f
        };
    }

    @Override
    protected double getFatPercent() {

        // Ages outside 10 to 99 return -1E08, a value getProteinRatio checks for.
        if(age < 10 || age > 99) return -1E08;
        double out_bmi = getBmi();
        double fat_rate = -1;
        if(isFemale()){
            fat_rate = 68.922 - 0.4798 * height+ 1.3667 * age+ 0.3283 * weight+ 0.0115 * impedance+ 0.1543 * out_bmi - 1.7205 * weight * age/height - 18.3084 * height * age / weight / weight;
        }else{
            fat_rate = 63.3576 -0.49* height + 0.9583* age + 0.5159 * weight + 0.0115*impedance + 0.3558*out_bmi-1.5271*weight*age/height - 8.1461 *height*age/weight/weight;
        }
        // Clamps the regression to 5..45, so a formula result of 50 is reported as 45.
        if(fat_rate < 5){
            fat_rate = 5;
        }else if(fat_rate > 45){
            fat_rate = 45;
        }

        return fat_rate;
    }

    @Override
    protected double getBoneRate() {
        if(age < 10 || age > 99) return -1E08;
        double out_bmi = getBmi();
        double bone_rate = -1;
        if (isFemale()) {
            bone_rate = 0.1051*height +54.4588-0.705 * age -0.1254 * weight -0.009*impedance -0.1459 * out_bmi + 0.9319*weight*age/height + 9.2069 *height*age/weight/weight;
        }else{
            bone_rate = 0.122*height + 42.3525-0.4089* age -0.1293 *weight -0.0089*impedance -0.0484*out_bmi+0.5081 *weight*age/height + 5.7155*height*age/weight/weight;
        }
        return bone_rate;
    }

    @Override
    protected double getMetabolicRate() {
        // The female formula draws on getFatPercent and getBoneRate, so their guards and clamping
        // carry into this result.
        if(age < 10 || age > 99) return -10000;
        double out_bmi = getBmi();
        double fat_rate = getFatPercent();
        double bone_rate = getBoneRate();
        double Metabolic_rate = -1;
        if (isFemale()) {
            Metabolic_rate =0.0067* height -4.9235+ 0.0131*age+0.0324 * weight+ 0.0033*impedance+ 0.0419*bone_rate -0.0008 * fat_rate;
        }else{
            Metabolic_rate = 0.0308*height-6.2108+0.0302*age+0.0109 * weight+ 0.0023*impedance+ 0.0832*out_bmi-0.0575*weight*age/height -0.2696*height*age/weight/weight;
        }
        // Limits the result to 1..4.
        if (Metabolic_rate < 1){
            Metabolic_rate = 1;
        }else if (Metabolic_rate > 4) {
            Metabolic_rate = 4;
        }
        return Metabolic_rate;
    }

    @Override
    protected double getWaterMass() {
        // The age guard returns before getFatPercent is called, so its -1E08 sentinel never
        // reaches the formula below.
        if(age < 10 || age > 99) return -10000;
        double fat_rate = getFatPercent();
        double metabolic_rate = getMetabolicRate();
        double water_rate = -1;
        if(isFemale()){
            // getFatPercent clamps at 45, so this catches every clamped-high value and substitutes
            // 10.
            if(fat_rate >= 45){
                fat_rate = 10;
            }
            // Lean share of weight minus the metabolic figure: weight 70, fat 20 and metabolic 2
            // give 70 × 0.8 − 2 = 54.
            water_rate = weight*(100-fat_rate)/100.0-metabolic_rate;
            // Caps the result at 70; there is no lower bound.
            if(water_rate > 70){
                water_rate = 70;
            }
        }else{
            if(fat_rate >= 45){
                fat_rate = 10;
            }
            water_rate = weight*(100-fat_rate)/100.0-metabolic_rate;
            if(water_rate > 70){
                water_rate = 70;
            }
        }
        return water_rate;
    }

    @Override
    protected double getBodyAgeValue() {
        if(age < 10 || age > 99) return -10000;
        double out_bmi = getBmi();
        double fat_rate = getFatPercent();
        double bone_rate = getBoneRate();
        double body_age_v = -1;
        if (isFemale()) {
            body_age_v = 0.411 * height -101.0612 -0.0633 * age-0.2347 * weight -0.0035*impedance -0.0845 * out_bmi+0.5728 * fat_rate+ 1.1204*bone_rate;
        }else{
            body_age_v = 0.0366*height +40.2015+-0.0191*age+-0.0033 *weight -0.0046*impedance +0.0856*out_bmi+-0.7080*fat_rate+-0.1548*bone_rate;
        }
        // Any negative result is replaced by 0.5 rather than by zero.
        if (body_age_v < 0){
            body_age_v = 0.5;
        }
        return body_age_v;

    }

    @Override
    protected int getBodyAge() {
        // Has no age guard, and the cast truncates toward zero: a female of weight 60, height 165
        // and age 30 gives 822 + 825 − 204 + 66 = 1509.
        double x=-1;
        if(isFemale()){
            x= 13.7* weight + 5.0* height -6.8*age+66.0;
        }else{
            x = 9.6 * weight + 1.8* height-4.7 * age + 655;
        }
        return (int) x;
    }

    @Override
    protected int getBodyScore() {
        if(age < 10 || age > 99) return -10000;
        double out_bmi = getBmi();
        double fat_rate = getFatPercent();
        int bodyScore=-1;
        if(isFemale()){
            // Math.round before the cast rounds to the nearest integer instead of truncating.
            bodyScore = (int) Math.round(66.1355 - 0.5525 * height -0.2179 * age+ 0.6154 * weight + 0.0096 * impedance -0.8246 * out_bmi + 0.003 * weight * age + 4.5822 * height * age / weight / weight+ 0.1546 * fat_rate);
        }else{
            bodyScore = (int) Math.round(-8.6999 - 0.0401*height +0.0530 * age +0.1280*weight +0.0029 * impedance +0.4721 * out_bmi -0.0707 * fat_rate);
        }
        // Enforces a minimum score of 1; there is no upper limit.
        if (bodyScore < 1) bodyScore = 1;
        return bodyScore;
    }

    @Override
    protected double getProteinRatio() {
        double fatPercent = getFatPercent();
        // Passes on failure as -1.0, whether getFatPercent returned -1.0 or its -1E08 age
        // sentinel.
        if(fatPercent == -1.0 || fatPercent == -1E08){
            return -1.0;
        }else{
            double proteinRatio = -1;
            if(isFemale()){
                proteinRatio = 0.762*fatPercent +0.9515+0.0092*fatPercent*fatPercent-0.0002*fatPercent*fatPercent*fatPercent;
            }else{
                // For a male with 20 percent fat: 21.492 − 0.3412 − 0.56 − 0.8 = 19.7908, inside
                // the 3..42 clamp.
                proteinRatio = 1.0746*fatPercent -0.3412-0.0014*fatPercent*fatPercent-0.0001*fatPercent*fatPercent*fatPercent;
            }
            if(proteinRatio < 3){
                proteinRatio = 3;
            }else if(proteinRatio > 42){
                proteinRatio = 42;
            }
            return proteinRatio;
        }
    }
}
