/*
 * Holds one solver row as a list of coefficients keyed by variable id, stored in three parallel
 * arrays: ids, coefficients and an in-use flag. Entries are only appended. Zeroing one clears its
 * flag, and size returns to 0 only in clear. Each time an entry becomes non-zero the row registers
 * system with that variable through addClientRow, and each time it becomes zero it calls
 * removeClientRow, so every in-use entry matches a registration. Ids are turned back into
 * variables through cache.slots. The simplex-style helpers read the row to choose pivots and
 * leaving variables, and fold other rows' expressions in.
 */
package com.quadaren.smartpay;

import java.util.Arrays;

public class LinearRow {
    private static final boolean DEBUG = false;
    /**
     * The row passed to addClientRow and removeClientRow whenever an entry of this row changes
     * between zero and non-zero.
     */
    private final SolverRow system;
    private final RecyclerPools cache;
    private int capacity;
    /**
     * Counts every slot used so far, including entries no longer in use, so loops run to size and
     * then test inUse.
     */
    int size = 0;
    private int[] variableIds;
    private float[] constants;
    private boolean[] inUse;

    LinearRow(SolverRow system, RecyclerPools cache) {
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.constants = new float[this.capacity];
        this.inUse = new boolean[this.capacity];
        this.system = system;
        this.cache = cache;
    }

    /**
     * Overwrites the coefficient of an existing entry, or appends one. Setting 0 marks the entry
     * unused and unregisters system. Setting a non-zero value on an unused entry registers it
     * again.
     */
    public final void setVariable(SolverVariable variable, float value) {
        int i = 0;
        while (i < this.size) {
            if (this.variableIds[i] == variable.id) {
                this.constants[i] = value;
                if (value == 0.0f) {
                    this.inUse[i] = false;
                    variable.removeClientRow(this.system);
                } else if (!this.inUse[i]) {
                    this.inUse[i] = true;
                    variable.addClientRow(this.system);
                }
                return;
            }
            i++;
        }
        // Grows all three arrays together so they keep one length. For example, the ninth distinct
        // variable doubles capacity from 8 to 16.
        if (this.size >= this.variableIds.length) {
            this.capacity *= 2;
            this.constants = Arrays.copyOf(this.constants, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.inUse = Arrays.copyOf(this.inUse, this.capacity);
        }
        this.variableIds[this.size] = variable.id;
        this.constants[this.size] = value;
        this.inUse[this.size] = true;
        // A new entry always adds one reference and one registration. A zero value takes both back
        // at once and leaves an empty slot.
        variable.referenceCount++;
        variable.addClientRow(this.system);
        if (value == 0.0f) {
            variable.referenceCount--;
            variable.removeClientRow(this.system);
            this.inUse[this.size] = false;
        }
        this.size++;
    }

    /**
     * Adds value to an existing coefficient rather than replacing it. A value of 0 does nothing at
     * all, so no empty entry is ever appended here.
     */
    final void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
        if (value != 0.0f) {
            int i = 0;
            while (i < this.size) {
                if (this.variableIds[i] == variable.id) {
                    // The sum may reach 0 here, yet the entry stays marked in use. Later
                    // getPivotCandidate passes drop such near-zero entries.
                    this.constants[i] = this.constants[i] + value;
                    if (!this.inUse[i]) {
                        this.inUse[i] = true;
                        variable.addClientRow(this.system);
                    }
                    return;
                }
                i++;
            }
            if (this.size >= this.variableIds.length) {
                this.capacity *= 2;
                this.constants = Arrays.copyOf(this.constants, this.capacity);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.inUse = Arrays.copyOf(this.inUse, this.capacity);
            }
            this.variableIds[this.size] = variable.id;
            this.constants[this.size] = value;
            this.inUse[this.size] = true;
            variable.referenceCount++;
            variable.addClientRow(this.system);
            if (this.constants[this.size] == 0.0f) {
                variable.referenceCount--;
                variable.removeClientRow(this.system);
                this.inUse[this.size] = false;
            }
            this.size++;
        }
    }

    /**
     * Returns the old coefficient, or 0 when the id is absent. The slot stays in place with
     * coefficient 0, and referenceCount and the registration change only when removeFromDefinition
     * is true.
     */
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        for (int i = 0; i < this.size; i++) {
            if (this.variableIds[i] == variable.id) {
                float value = this.constants[i];
                this.constants[i] = 0.0f;
                this.inUse[i] = false;
                if (removeFromDefinition) {
                    variable.referenceCount--;
                    variable.removeClientRow(this.system);
                }
                return value;
            }
        }
        return 0.0f;
    }

    /**
     * Unregisters system from every variable ever placed in the row, including unused entries. A
     * null slot in the cache is skipped.
     */
    public final void clear() {
        for (int i = 0; i < this.size; i++) {
            SolverVariable var = this.cache.slots[this.variableIds[i]];
            if (var != null) {
                var.removeClientRow(this.system);
            }
        }
        this.size = 0;
    }

    /**
     * Entries that were zeroed report false even though their id is still stored.
     */
    final boolean containsVariable(SolverVariable variable) {
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i] && this.variableIds[i] == variable.id) {
                return true;
            }
        }
        return false;
    }

    boolean hasPositiveVariable() {
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i] && this.constants[i] > 0.0f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unused entries are skipped, but every path shown here that marks an entry unused also sets
     * it to 0, so the row's sum is unaffected.
     */
    void negate() {
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i]) {
                float[] fArr = this.constants;
                fArr[i] = fArr[i] * -1.0f;
            }
        }
    }

    /**
     * Float division by 0 gives infinities or NaN here instead of throwing.
     */
    void divide(float value) {
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i]) {
                float[] fArr = this.constants;
                fArr[i] = fArr[i] / value;
            }
        }
    }

    /**
     * A variable counts as eligible when at most one row has referenced it, by referenceCount.
     */
    private boolean isEligible(SolverVariable pivotCandidate, ConstraintSolver constraintSolver) {
        return pivotCandidate.referenceCount <= 1;
    }

    /**
     * Prefers an unrestricted variable and otherwise falls back to a negative restricted one.
     * Within each kind it keeps the smallest coefficient, but an eligible variable replaces an
     * ineligible pick even if its coefficient is larger. For example, unrestricted a=-2 with
     * referenceCount 3 is picked first, and b=-1 with referenceCount 1 then replaces it. Returns
     * null when no entry qualifies.
     */
    SolverVariable getPivotCandidate(ConstraintSolver constraintSolver) {
        SolverVariable unrestrictedCandidate = null;
        SolverVariable restrictedCandidate = null;
        boolean unrestrictedCandidateEligible = false;
        boolean restrictedCandidateEligible = false;
        float unrestrictedValue = 0.0f;
        float restrictedValue = 0.0f;
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i]) {
                float value = this.constants[i];
                SolverVariable candidate = this.cache.slots[this.variableIds[i]];
                // values very close to zero are dropped from the row
                if (value < 0.0f) {
                    // Coefficients in the open range -0.001 to 0.001 are treated as zero, and
                    // their registration with system is removed on the way.
                    if (value > -0.001f) {
                        this.constants[i] = 0.0f;
                        this.inUse[i] = false;
                        candidate.removeClientRow(this.system);
                        value = 0.0f;
                    }
                } else if (value < 0.001f) {
                    this.constants[i] = 0.0f;
                    this.inUse[i] = false;
                    candidate.removeClientRow(this.system);
                    value = 0.0f;
                }
                if (value != 0.0f) {
                    if (candidate.type == SolverVariable.SolverVariableType.UNRESTRICTED) {
                        if (unrestrictedCandidate == null) {
                            unrestrictedCandidateEligible = isEligible(candidate, constraintSolver);
                            unrestrictedValue = value;
                        } else if (unrestrictedValue > value) {
                            unrestrictedCandidateEligible = isEligible(candidate, constraintSolver);
                            unrestrictedValue = value;
                        } else {
                            if (unrestrictedCandidateEligible || !isEligible(candidate, constraintSolver)) {
                                continue;
                            }
                            unrestrictedValue = value;
                            unrestrictedCandidateEligible = true;
                        }
                        unrestrictedCandidate = candidate;
                    } else if (unrestrictedCandidate == null && value < 0.0f) {
                        if (restrictedCandidate == null) {
                            restrictedCandidateEligible = isEligible(candidate, constraintSolver);
                            restrictedValue = value;
                        } else if (restrictedValue > value) {
                            restrictedCandidateEligible = isEligible(candidate, constraintSolver);
                            restrictedValue = value;
                        } else {
                            if (restrictedCandidateEligible || !isEligible(candidate, constraintSolver)) {
                                continue;
                            }
                            restrictedValue = value;
                            restrictedCandidateEligible = true;
                        }
                        restrictedCandidate = candidate;
                    }
                }
            }
        }
        if (unrestrictedCandidate != null) {
            return unrestrictedCandidate;
        }
        return restrictedCandidate;
    }

    /**
     * Replaces solverRow2.variable in this row with solverRow2's expression scaled by its
     * coefficient. For example, a coefficient of 2, and a solverRow2 with constant 3 and entry
     * y=1, gives y +2 here and raises solverRow.constant by 6. z controls whether the client-row
     * registrations are removed.
     */
    final void substitute(SolverRow solverRow, SolverRow solverRow2, boolean z) {
        int i = 0;
        while (i < this.size) {
            if (this.inUse[i] && this.variableIds[i] == solverRow2.variable.id) {
                float value = this.constants[i];
                if (value != 0.0f) {
                    this.constants[i] = 0.0f;
                    this.inUse[i] = false;
                    if (z) {
                        solverRow2.variable.removeClientRow(this.system);
                    }
                    RowVariables rowVariables = solverRow2.variables;
                    // Appended entries raise size, so the outer loop scans them too.
                    for (int j = 0; j < rowVariables.size; j++) {
                        addVariable(rowVariables.getVariable(j), rowVariables.getValueAt(j) * value, z);
                    }
                    solverRow.constant = (solverRow2.constant * value) + solverRow.constant;
                    if (z) {
                        solverRow2.variable.removeClientRow(solverRow);
                    }
                }
            }
            i++;
        }
    }

    /**
     * For each in-use variable whose definitionId is not -1, folds in the row stored at that
     * index, scaled by the coefficient. When that row's done flag is set, its variables are
     * skipped but its constant is still added. Entries appended during the loop raise size and are
     * scanned as well.
     */
    void substituteWithRows(SolverRow solverRow, SolverRow[] solverRowArr) {
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i]) {
                SolverVariable solverVariable = this.cache.slots[this.variableIds[i]];
                if (solverVariable.definitionId != -1) {
                    float value = this.constants[i];
                    this.constants[i] = 0.0f;
                    this.inUse[i] = false;
                    solverVariable.removeClientRow(this.system);
                    SolverRow solverRow2 = solverRowArr[solverVariable.definitionId];
                    if (!solverRow2.done) {
                        RowVariables rowVariables = solverRow2.variables;
                        for (int j = 0; j < rowVariables.size; j++) {
                            addVariable(rowVariables.getVariable(j), rowVariables.getValueAt(j) * value, true);
                        }
                    }
                    solverRow.constant = (solverRow2.constant * value) + solverRow.constant;
                    solverRow2.variable.removeClientRow(solverRow);
                }
            }
        }
    }

    /**
     * Among negative entries, returns the variable with the greatest strength. Ties keep the
     * earliest entry, and the result is null when no entry is negative.
     */
    SolverVariable pickNegativeVariable() {
        SolverVariable error = null;
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i] && this.constants[i] < 0.0f) {
                SolverVariable current = this.cache.slots[this.variableIds[i]];
                if (error == null || error.strength < current.strength) {
                    error = current;
                }
            }
        }
        return error;
    }

    /**
     * Only negative SLACK or ERROR variables that are not flagged in avoid and are not exclude
     * qualify. The most negative of them is returned. minConstantValue starts at 0, so a row
     * without such entries yields null.
     */
    SolverVariable getLeavingVariable(boolean[] avoid, SolverVariable exclude) {
        SolverVariable bestViolatedVariable = null;
        float minConstantValue = 0.0f;
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i] && this.constants[i] < 0.0f) {
                SolverVariable variable = this.cache.slots[this.variableIds[i]];
                if ((avoid == null || !avoid[variable.id]) && variable != exclude
                        && (variable.type == SolverVariable.SolverVariableType.SLACK || variable.type == SolverVariable.SolverVariableType.ERROR)) {
                    if (this.constants[i] < minConstantValue) {
                        minConstantValue = this.constants[i];
                        bestViolatedVariable = variable;
                    }
                }
            }
        }
        return bestViolatedVariable;
    }

    /**
     * Bounds are checked only against size. Unused entries are still returned, and indexes past
     * size give null.
     */
    final SolverVariable getVariableAt(int idx) {
        if (idx < this.size) {
            return this.cache.slots[this.variableIds[idx]];
        }
        return null;
    }

    /**
     * Indexes past size give 0. An unused entry also reads 0, because every path that clears inUse
     * here zeroes it.
     */
    final float getConstantAt(int idx) {
        if (idx < this.size) {
            return this.constants[idx];
        }
        return 0.0f;
    }

    /**
     * An id that is absent or unused reads as 0.
     */
    public final float getCoefficient(SolverVariable element) {
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i] && this.variableIds[i] == element.id) {
                return this.constants[i];
            }
        }
        return 0.0f;
    }

    /**
     * Counts each of the three arrays at 4 bytes per slot plus a fixed 36. At the starting
     * capacity of 8 this is 3 × 32 + 36 = 132.
     */
    int getMemorySize() {
        return 0 + 3 * (this.variableIds.length * 4) + 36;
    }

    public void printRow() {
        int count = this.size;
        System.out.print("{ ");
        for (int i = 0; i < count; i++) {
            if (this.inUse[i]) {
                SolverVariable variable = getVariableAt(i);
                if (variable != null) {
                    System.out.print(variable + " = " + getConstantAt(i) + " ");
                }
            }
        }
        System.out.println(" }");
    }

    /**
     * Lists non-zero in-use entries as " -> coefficient : variable" in storage order. An empty row
     * gives the empty string.
     */
    @Override
    public String toString() {
        String representation = "";
        for (int i = 0; i < this.size; i++) {
            if (this.inUse[i] && this.constants[i] != 0.0f) {
                representation = ((representation + " -> ") + this.constants[i] + " : ") + this.cache.slots[this.variableIds[i]];
            }
        }
        return representation;
    }
}
