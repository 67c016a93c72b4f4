package com.quanolin.vtble.body;

/**
 * Stand-in for the quanolin vtble SDK's body-rate holder (SDK class absent from the repo): the
 * rates (percent of weight) of the calculator forCode last selected, from which a calculator turns
 * a rate into a mass (weight * rate / 100), as BodyMetricsCalculator does with its own getters.
 */
public class BodyRates {

    public static double getFatRate() {
        return BodyCompositionCalculator.instance.getFatPercent();
    }

    public static double getVisceralRate() {
        return BodyCompositionCalculator.instance.getBoneRate();
    }

    public static double getWaterRate() {
        return BodyCompositionCalculator.instance.getWaterPercent();
    }
}
