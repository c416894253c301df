/*
 * Holds one salary-grade tuple of relvar GRD for the JSBA client, with each getter annotated with
 * the attribute and type it maps to. The four values are final and are set only by the
 * constructor. setPreUpdateState copies them into a separate SalaryGrade, and getPreUpdateState
 * returns that copy.
 */
package be.ZENRIREL;

import be.SIRAPRISE.client.jsba.AbstractUpdatableDBObject;
import be.SIRAPRISE.client.jsba.AttributeDef;
import be.SIRAPRISE.client.jsba.GetterMethod;
import be.SIRAPRISE.client.jsba.Relvars;
import be.SIRAPRISE.client.jsba.UpdatableDBObject;

/**
 * The SalaryGrade class is the JSBA class for table GRD
 */
@Relvars(relvarNames = {"GRD"})
public final class SalaryGrade extends AbstractUpdatableDBObject {

    private final long gradeNumber;
    private final double lowerLimit;
    private final double upperLimit;
    private final double bonus;
    // Snapshot returned by getPreUpdateState. It stays null until setPreUpdateState is called.
    private SalaryGrade preUpdateState;

    public SalaryGrade(long gradeNumber, double lowerLimit, double upperLimit, double bonus) {
        this.gradeNumber = gradeNumber;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.bonus = bonus;
    }

    // NR_SGRD is declared as INT but held in a long. All four attributes are declared with
    // requiresEscaping false.
    @GetterMethod(relvarNames = {"GRD"},
            attributeDefs = {
                @AttributeDef(
                        attributeName = "NR_SGRD",
                        requiresEscaping = false,
                        typeName = "INT")})
    public final long getGradeNumber() {
        return gradeNumber;
    }

    // The three amounts are SCALEDNUMBER attributes held as double, so a decimal amount may not be
    // represented exactly.
    @GetterMethod(relvarNames = {"GRD"},
            attributeDefs = {
                @AttributeDef(
                        attributeName = "AM_LOWER_LIMIT",
                        requiresEscaping = false,
                        typeName = "SCALEDNUMBER")})
    public final double getLowerLimit() {
        return lowerLimit;
    }

    @GetterMethod(relvarNames = {"GRD"},
            attributeDefs = {
                @AttributeDef(
                        attributeName = "AM_UPPER_LIMIT",
                        requiresEscaping = false,
                        typeName = "SCALEDNUMBER")})
    public final double getUpperLimit() {
        return upperLimit;
    }

    @GetterMethod(relvarNames = {"GRD"},
            attributeDefs = {
                @AttributeDef(
                        attributeName = "AM_BONUS",
                        requiresEscaping = false,
                        typeName = "SCALEDNUMBER")})
    public final double getBonus() {
        return bonus;
    }

    @Override
    public final UpdatableDBObject getPreUpdateState() {
        return preUpdateState;
    }

    @Override
    public final void setPreUpdateState() {
        // All fields are final, so the copy always equals this object's values. Each call replaces
        // the previous copy, and the copy's own preUpdateState stays null.
        this.preUpdateState = new SalaryGrade(gradeNumber, lowerLimit, upperLimit, bonus);
    }
}
