/*
 * Holds one linear row for the constraint solver: a key variable, a float constant and weighted
 * terms kept in RowVariables, printed by describe as key = constant + terms. The set and add
 * builders write the constant and term coefficients for one relation and return this so calls can
 * chain. pivot, addFromSolver and ensureNonNegativeConstant rewrite the row in place during
 * solving. reset and clear let a row be reused. The overridden ConstraintSolver.SolverRow methods
 * are how the solver picks variables, copies rows and adds weighted terms.
 */
package com.quadaren.smartpay;

public class SolverRow implements ConstraintSolver.SolverRow
{

    private static final boolean DEBUG = false;
    /**
     * Terms and their coefficients; created once with the pools passed to the constructor and
     * emptied, not replaced, by reset and clear.
     */
    public final RowVariables variables;
    /**
     * Key variable on the left of the row; null means the row has none yet, printed as 0.
     */
    SolverVariable variable = null;
    float constant = 0;
    boolean isSimple = false;
    /**
     * Set by setVariable and by addFromSolver once no terms remain; reset clears it, clear does
     * not.
     */
    boolean done = false;

    public SolverRow(RecyclerPools pools)
    {
        variables = new RowVariables(this, pools);
    }

    /**
     * Valid only with a key variable whose type is UNRESTRICTED or whose constant is not negative;
     * for example, a restricted key with constant -1 is invalid, while a NaN constant passes the
     * check.
     */
    boolean isValid()
    {
        return variable != null
                && (variable.type == SolverVariable.SolverVariableType.UNRESTRICTED
                        || !(constant < 0));
    }

    @Override
    public String toString()
    {
        return describe();
    }

    /**
     * Unlike clear, this also resets done; neither touches isSimple.
     */
    public void reset()
    {
        variable = null;
        variables.clear();
        constant = 0;
        done = false;
    }

    boolean containsVariable(SolverVariable variable)
    {
        return variables.contains(variable);
    }

    /**
     * Fixes the row to a known value: the key variable's computedValue and the constant both
     * become value, and the row is marked done.
     */
    SolverRow setVariable(SolverVariable variable, int value)
    {
        this.variable = variable;
        variable.computedValue = value;
        constant = value;
        done = true;
        return this;
    }

    /**
     * The constant is kept non-negative by moving the sign onto the term: value -5 gives constant
     * 5 and coefficient +1, value 5 gives constant 5 and coefficient -1.
     */
    public SolverRow setSingleTerm(SolverVariable var, int value)
    {
        if(value < 0)
        {
            constant = value * -1;
            variables.add(var, 1);
        }
        else
        {
            constant = value;
            variables.add(var, -1);
        }

        return this;

    }

    /**
     * Value -3 gives constant 3 with var1 +1 and var2 -1; value 3 gives constant 3 with var1 -1
     * and var2 +1; value 0 leaves the constant as it was and uses the non-negative signs.
     */
    public SolverRow setDifference(SolverVariable var1, SolverVariable var2, int value)
    {
        boolean negative = false;
        if(value != 0)
        {
            if(value < 0)
            {
                negative = true;
                value = value * -1;
            }
            constant = value;
        }

        if(!negative)
        {
            variables.add(var1, -1);
            variables.add(var2, 1);

        }
        else
        {
            variables.add(var1, 1);
            variables.add(var2, -1);
        }

        return this;
    }

    SolverRow addTerm(SolverVariable var, int value)
    {
        variables.add(var, value);
        return this;
    }

    /**
     * Same sign rule as setDifference: for a non-negative value a gets -1 while b and c get +1,
     * and all three flip when value is negative.
     */
    public SolverRow setThreeVariableSum(SolverVariable a, SolverVariable b,
                                  SolverVariable c, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                negative = true;
                value = value * -1;
            }
            constant = value;
        }

        if (!negative) {
            variables.add(a, -1);
            variables.add(b, 1);
            variables.add(c, 1);
        } else {
            variables.add(a, 1);
            variables.add(b, -1);
            variables.add(c, -1);
        }

        return this;
    }

    /**
     * The constant takes value with its sign as given, and a gets coefficient -1.
     */
    public SolverRow setVariableWithConstant(SolverVariable a, int value, SolverVariable b)
    {
        constant = value;
        variables.add(a, -1);

        return this;
    }

    /**
     * Like setThreeVariableSum except c has the same sign as a: -1, +1, -1 for a non-negative
     * value, flipped for a negative one.
     */
    public SolverRow setThreeVariableEquality(SolverVariable a, SolverVariable b,
                                       SolverVariable c, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                negative = true;
                value = value * -1;
            }
            constant = value;
        }

        if (!negative) {
            variables.add(a, -1);
            variables.add(b, 1);
            variables.add(c, -1);
        } else {
            variables.add(a, 1);
            variables.add(b, -1);
            variables.add(c, 1);
        }

        return this;
    }

    /**
     * Dividing both ratios by size cancels out in the quotient: ratio1 2, size 4, ratio2 1 gives
     * 0.5 / 0.25 = 2, so var4 gets 2 and var3 gets -2. A zero size or equal ratios use weight 1
     * instead, and ratio2 0 keeps only var4 - var3.
     */
    public SolverRow setRatioEquality(float ratio1, float size, float ratio2,
                               SolverVariable var1, SolverVariable var2,
                               SolverVariable var3, SolverVariable var4) {
        if (size == 0 || ratio1 == ratio2) {
            constant = 0;
            variables.add(var1, 1);
            variables.add(var2, -1);
            variables.add(var4, 1);
            variables.add(var3, -1);
        } else if (ratio2 == 0) {
            constant = 0;
            variables.add(var4, 1);
            variables.add(var3, -1);
        } else {
            ratio1 = ratio1/size;
            ratio2 = ratio2/size;
            float ratio = ratio1/ratio2;
            constant = 0;
            variables.add(var1, 1);
            variables.add(var2, -1);
            variables.add(var4, ratio);
            variables.add(var3, -ratio);
        }


        return this;
    }

    public SolverRow setRatioEqualityWithConstants(float ratio1, float size, float ratio2,
                                        SolverVariable var1, int c1,
                                        SolverVariable var2, int c2,
                                        SolverVariable var3, int c3,
                                        SolverVariable var4, int c4) {
        if (size == 0 || ratio1 == ratio2) {
            // With weight 1 the margins combine directly: c1 1, c2 2, c3 3, c4 4 gives -1 - 2 + 3
            // + 4 = 4.
            constant = -c1 -c2 + c3 + c4;
            variables.add(var1, 1);
            variables.add(var2, -1);
            variables.add(var4, 1);
            variables.add(var3, -1);
        } else if (ratio2 == 0) {
            constant = c3 + c4;
            variables.add(var4, 1);
            variables.add(var3, -1);
        } else {
            ratio1 = ratio1/size;
            ratio2 = ratio2/size;
            float ratio = ratio1/ratio2;
            // With ratio 2 and the same margins, -1 - 2 + 3*2 + 4*2 = 11.
            constant = -c1 -c2 + c3*ratio + c4*ratio;
            variables.add(var1, 1);
            variables.add(var2, -1);
            variables.add(var4, ratio);
            variables.add(var3, -ratio);
        }


        return this;
    }

    SolverRow setSplitEquality(SolverVariable variableA, SolverVariable variableB,
                               int marginA,
                               float bias,
                               SolverVariable variableC, SolverVariable variableD,
                               int marginB) {



        // When B and C are the same variable, bias and both margins are ignored and the constant
        // is left unchanged.
        if (variableB == variableC) {
            // varA - 2*varB + varD
            variables.add(variableA, 1);
            variables.add(variableD, 1);
            variables.add(variableB, -2);

            return this;
        }

        if (bias == 0.5f) {

            variables.add(variableA, 1);
            variables.add(variableB, -1);
            variables.add(variableC, -1);
            variables.add(variableD, 1);
            // The constant is written only when a margin is positive: marginA 10 and marginB 20
            // give -10 + 20 = 10, while two zero margins keep the previous constant.
            if (marginA > 0 || marginB > 0) {
                constant = -marginA + marginB;
            }

        } else if (bias <= 0f) {

            // bias == 0: only the first pair and margin apply
            variables.add(variableA, -1);
            variables.add(variableB, 1);

            constant = marginA;

        } else if (bias >= 1f) {

            // bias == 1: only the second pair and margin apply
            variables.add(variableC, -1);
            variables.add(variableD, 1);

            constant = marginB;

        } else {
            // (1-bias)
            variables.add(variableA, (1f - bias));
            variables.add(variableB, (1f - bias) * (-1f));

            // bias * -1
            variables.add(variableC, bias * (-1));
            variables.add(variableD, bias);
            if (marginA > 0 || marginB > 0) {
                // For bias 0.25 with margins 10 and 20, the coefficients are 0.75, -0.75, -0.25
                // and 0.25, and the constant is -10 * 0.75 + 20 * 0.25 = -2.5.
                constant = (-marginA) * (1f - bias) + marginB * bias;
            }
        }

        return this;

    }

    /**
     * Both variables are created by the solver with the same error value; "ep" enters with +1 and
     * "em" with -1.
     */
    public SolverRow addErrorVariables(ConstraintSolver solver, int error)
    {
        variables.add(solver.createErrorVariable(error, "ep"), 1);
        variables.add(solver.createErrorVariable(error, "em"), -1);
        return this;
    }

    /**
     * The constant is untouched; bias 0.25 gives var1 -1, var2 0.75 and var3 0.25.
     */
    SolverRow setWeightedSum(SolverVariable var1, SolverVariable var2, SolverVariable var3, float bias)
    {
        variables.add(var1, -1);
        variables.add(var2, 1f-bias);
        variables.add(var3, bias);

        return this;
    }

    public SolverRow setWeightedDifference(
            SolverVariable var1, SolverVariable var2, SolverVariable var3, SolverVariable var4,
            float weight)
    {
        // weight 3 gives var1 -1, var2 +1, var3 3 and var4 -3; the constant is not changed.
        variables.add(var1, -1);
        variables.add(var2, 1);
        variables.add(var3, weight);
        variables.add(var4, -1f * weight);
        return this;
    }

    public SolverRow setMidpoint(SolverVariable var1, SolverVariable var2, SolverVariable var3, SolverVariable var4, float weight)
    {
        // .5 var3 + .5 var4 - .5 var1 - .5 var2, constant = -weight

        variables.add(var3, .5f);
        variables.add(var4, .5f);
        variables.add(var1, -.5f);
        variables.add(var2, -.5f);
        // Weight 4 sets the constant to -4, and each of the four terms gets half weight.
        constant = -weight;
        return this;
    }

    /**
     * A row with no key, constant 5 and terms a:1 and b:-2 prints as "0 = 5.0 + a - 2.0 b".
     */
    String describe()
    {
        String result = "";
        if(variable == null)
        {
            result += "" + "0";
        }
        else
        {
            result += "" + variable;
        }

        result+= " = ";
        boolean addedElement = false;

        // A zero constant is left out, so the first printed term decides whether a leading "- " is
        // needed.
        if(constant != 0)
        {
            result += constant;
            addedElement = true;
        }

        int count = variables.size;
        for(int i = 0; i < count; i++)
        {
            SolverVariable v = variables.getVariable(i);
            if(v == null)
            {
                continue;
            }

            float amount = variables.getValueAt(i);
            if(amount == 0)
            {
                continue;
            }

            String name = v.toString();
            if(!addedElement)
            {
                // first element
                if(amount < 0)
                {
                    result += "- ";
                    amount = amount * -1;
                }
            }
            else
            {
                if(amount > 0)
                {
                    result += " + ";
                }
                else{
                    result += " - ";
                    amount = amount * -1;
                }

            }

            // A coefficient of exactly 1 prints as the bare name; any other value prints before
            // the name.
            if(amount == 1)
            {
                result += name;
            }
            else{
                result += amount + " " + name;
            }

            addedElement = true;
        }

        // With no constant and no nonzero terms, the right side prints as 0.0.
        if(!addedElement)
        {
            result += "0.0";
        }
        return result;
    }


    /**
     * Estimate only: 4 bytes for a key if set, 4 for the constant, 4 for the two flags, plus the
     * terms' own figure; with a key and 40 from the terms, that is 52.
     */
    int sizeInBytes()
    {
        int size = 0;
        if(variable != null)
        {
            size += 4;
        }
        size += 4; // constant
        size += 4; // isSimple, done
        size += variables.getMemoryUsage();
        return size;
    }

    void ensureNonNegativeConstant()
    {
        // The constant and every term change sign together, so the relation itself is unchanged.
        if(constant < 0)
        {
            constant = constant * -1;
            variables.negate();
        }
    }

    /**
     * Returns false whenever the terms offer a pivot candidate, after pivoting on it; true means
     * no candidate was found. The row is marked done once no terms remain.
     */
    boolean addFromSolver(ConstraintSolver solver)
    {
        SolverVariable pivotCandidate = variables.getPivotCandidate(solver);
        boolean complete = true;

        if(pivotCandidate != null)
        {
            pivot(pivotCandidate);
            complete = false;
        }

        if(variables.size == 0)
        {
            done = true;
        }

        return complete;
    }

    SolverVariable selectPivot(SolverVariable excluded)
    {
        return variables.getLeavingCandidate(null, excluded);
    }

    /**
     * Any current key is moved back into the terms with coefficient -1 before v takes its place.
     */
    void pivot(SolverVariable v)
    {
        if(variable != null)
        {
            variables.add(variable, -1);
            variable = null;
        }

        // Example: if remove returns -2, value is 2, so a constant of 6 becomes 3, and
        // variables.divide gets the same 2.
        float value = variables.remove(v, true) * -1;
        variable = v;

        // A value of 1 needs no scaling, so the division is skipped.
        if(value == 1)
        {
            return;
        }
        constant = constant / value;
        variables.divide(value);

    }

    @Override
    public boolean isEmpty()
    {
        // Empty needs all three at once: no key, a zero constant and no terms.
        return variable == null && constant == 0 && variables.size == 0;
    }


    @Override
    public SolverVariable chooseEntryVariable(ConstraintSolver solver, boolean[] avoidThese)
    {
        // The boolean array marks variables that must not be chosen; no single variable is
        // excluded here.
        return variables.getLeavingCandidate(avoidThese, null);
    }

    @Override
    public void clear() {
        // Unlike reset, done is left as it was.
        variables.clear();
        variable = null;
        constant = 0;
    }

    @Override
    public void copyFrom(ConstraintSolver.SolverRow row) {
        // Rows of any other implementation are ignored; for a SolverRow the key is cleared and
        // each term is added again through increment.
        if (row instanceof SolverRow) {
            SolverRow child = (SolverRow) row;

            variable = null;
            variables.clear();
            for (int i = 0; i < child.variables.size; i++) {
                SolverVariable v = child.variables.getVariable(i);
                float a = child.variables.getValueAt(i);
                variables.increment(v, a, true);
            }

        }
    }

    @Override
    public void updateForType(SolverVariable v) {
        // higher strength levels get much larger weights
        float amount = 1f;
        // Each strength step multiplies the weight by 1000: strength 2 gives 1000, 3 gives 1e6, 4
        // gives 1e9, 5 gives 1e12, and any other strength gives 1.
        if (v.strength != 1)  {
            if (v.strength == 2) {
                amount = 1000f;
            } else if (v.strength == 3) {
                amount = 1000000f;
            } else if (v.strength == 4) {
                amount = 1000000000f;
            } else if (v.strength == 5) {
                amount = 1000000000000f;
            }
        }
        variables.add(v, amount);
    }

    @Override
    public SolverVariable getKeyVariable() {
        return this.variable;
    }

}
