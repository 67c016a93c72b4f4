/*
 * Checks the weighing rules on their own, with no screen built: BodyFatScorer's bands, score and
 * level labels, and the scale library's calculator picked by a device code. The scorer tests start
 * from standardMan and change one figure at a time, so each assertion sits on one band edge.
 * calculate keeps age 30 and gender 0 fixed and varies the code, height, weight and impedance; the
 * girl test loops over ages 11 to 13 at gender 1.
 */
package com.ixvato.ixvato.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvato.ixvato.bean.BodyFatData;
import com.ixvato.ixvato.utils.BodyFatScorer;
import com.quanolin.vtble.body.BodyCompositionCalculator;
import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.UserInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the weighing rests on: the body-composition calculators and the body score. */
@RunWith(RobolectricTestRunner.class)
public class BodyRulesTest {

    /** A man of 25, 170 cm, 65 kg whose every figure is in its standard band. */
    static BodyFatData standardMan() {
        BodyFatData d = new BodyFatData();
        d.setSex(1);
        d.setAge(25);
        d.setHeight(170);
        d.setWeight(65);
        d.setBmi(22.5);
        // Ratios such as the fat rate are given as fractions, so 0.15 is 15%.
        d.setBfr(0.15);
        d.setUvi(5);
        d.setSfr(0.10);
        d.setVwc(0.60);
        d.setBmr(2000);
        d.setPp(0.17);
        d.setRom(0.5);
        d.setBm(2.9);
        d.setBodyAge(25);
        return d;
    }

    @Test
    public void scoreAddsTheBandsAndAHighVisceralIndexVoidsBmiAndWeight() {
        BodyFatData d = standardMan();
        // With every band at standard the score is the full 100; a visceral index of 14 costs 30
        // points and replaces the BMI and weight bands with the void label.
        assertEquals(100, BodyFatScorer.computeScore(d));
        d.setUvi(14);
        assertEquals("脂肪指数过高,无参考价值", BodyFatScorer.classifyIndicator("BMI", d));
        assertEquals("脂肪指数过高,无参考价值", BodyFatScorer.classifyIndicator("Weight", d));
        assertEquals(70, BodyFatScorer.computeScore(d));
    }

    @Test
    public void fatRateBandsDependOnSexAndAge() {
        BodyFatData d = standardMan();
        // 0.0999 is just under the low edge for a man of 25; at 30 even 0.105 is low, so the edge
        // moves with age, and for sex 2 at 30 a rate of 0.29 is only 偏高.
        d.setBfr(0.0999);
        assertEquals("偏低", BodyFatScorer.classifyIndicator("BodyFatRate", d));
        d.setBfr(0.20);
        assertEquals("标准", BodyFatScorer.classifyIndicator("BodyFatRate", d));
        d.setBfr(0.26);
        assertEquals("高", BodyFatScorer.classifyIndicator("BodyFatRate", d));
        d.setAge(30);
        d.setBfr(0.105);
        assertEquals("偏低", BodyFatScorer.classifyIndicator("BodyFatRate", d));
        d.setSex(2);
        d.setBfr(0.29);
        assertEquals("偏高", BodyFatScorer.classifyIndicator("BodyFatRate", d));
        // An unknown indicator name yields an empty string, not an exception.
        assertEquals("", BodyFatScorer.classifyIndicator("Unknown", d));
    }

    @Test
    public void weightBandsAndRangesComeFromHeightMinus105() {
        BodyFatData d = standardMan();
        // Height 170 minus 105 gives 65 kg; 58.4 is just over 10% under it and 71.5 is exactly 10%
        // over.
        d.setWeight(58.4);
        assertEquals("轻度营养不良", BodyFatScorer.classifyIndicator("Weight", d));
        d.setWeight(71.5);
        assertEquals("超重", BodyFatScorer.classifyIndicator("Weight", d));
        // 55.5 × 0.8 = 44.4 and 55.5 × 1.1 = 61.05, which is shown with one decimal as 61.0.
        assertEquals("44.4-61.0", BodyFatScorer.idealWeightRange(55.5));
        // The four checks sit on each side of 60 and of 90.
        assertEquals("未达标", BodyFatScorer.scoreLevel(59));
        assertEquals("中", BodyFatScorer.scoreLevel(60));
        assertEquals("优良", BodyFatScorer.scoreLevel(89));
        assertEquals("优", BodyFatScorer.scoreLevel(90));
    }

    static BodyAnalysis calculate(int code, double height, double weight, double impedance) {
        UserInfo2 user = new UserInfo2().setAge(30).setGender(0).setHeight(height);
        return BodyCompositionCalculator.forCode(code).calculateWithDefaultResistance(user, weight, impedance, 1, "test");
    }

    @Test
    public void scaleCalculatorGivesFiguresOrItsErrorCode() {
        BodyAnalysis ok = calculate(1002, 175, 65, 500);
        assertEquals(0, ok.getErrorCode());
        // 65 / 1.75² = 21.22.
        assertEquals(21.22, ok.getBmi(), 0.01);
        assertTrue(ok.getFatPercent() > 5 && ok.getFatPercent() < 40);
        assertTrue(ok.getProteinRatio() > 0 && ok.getBodyAgeValue() > 0);
        // Zero impedance, a 40 cm height, and 120 kg at 150 cm each give their own error code
        // instead of figures.
        assertEquals(4008, calculate(1002, 175, 65, 0).getErrorCode());
        assertEquals(4006, calculate(1002, 40, 65, 500).getErrorCode());
        assertEquals(4007, calculate(1002, 150, 120, 500).getErrorCode());
        // a calculator's earlier invalid reading does not stick to the next one
        assertEquals(0, calculate(1002, 175, 65, 500).getErrorCode());
    }

    @Test
    public void aTwelveYearOldGirlIsNotRatedFatterThanAtElevenOrThirteen() {
        // For each of the three codes, age 12 may not be rated above both of its neighbours.
        for (int code : new int[]{1002, 1014, 1015}) {
            int[] levels = new int[3];
            for (int age = 11; age <= 13; age++) {
                UserInfo2 girl = new UserInfo2().setAge(age).setGender(1).setHeight(150);
                levels[age - 11] = BodyCompositionCalculator.forCode(code)
                        .calculateWithDefaultResistance(girl, 65, 500, 1, "test").getObesityLevel();
            }
            assertTrue("calculator " + code, levels[1] <= Math.max(levels[0], levels[2]));
        }
    }

    @Test
    public void resultsAfterARawInitAreEachTheirOwn() {
        BodyCompositionCalculator calculator = BodyCompositionCalculator.forCode(1006);
        UserInfo2 user = new UserInfo2().setAge(30).setGender(0).setHeight(175);
        // After a raw init with zeros the calculator is run twice, and the first result must still
        // read 65 once the calculator has been run again at 80.
        calculator.initFromParams(user, 65, 0, 0, 0, 0, 0, 0, false);
        BodyAnalysis first = calculator.calculateWithDefaultResistance(user, 65, 500, 1, "test");
        BodyAnalysis second = calculator.calculateWithDefaultResistance(user, 80, 500, 1, "test");
        assertEquals(65, first.getWeight(), 0);
        assertEquals(80, second.getWeight(), 0);
    }

    @Test
    public void advertisingScaleLeavesProteinUncomputed() {
        BodyAnalysis r = calculate(1000, 175, 65, 500);
        assertEquals(0, r.getErrorCode());
        assertTrue(r.getFatPercent() > 0);
        // Code 1000 still gives a fat percent, but the protein ratio stays at INVALID, compared
        // with zero tolerance.
        assertEquals(BodyAnalysis.INVALID, r.getProteinRatio(), 0);
    }
}
