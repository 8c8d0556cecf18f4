package com.quadaren.smartpay;

import java.util.Arrays;

/**
 * Keeps a linear system in solved form: a row added is first rewritten with the rows that already
 * define its variables, then pivoted on a key variable of its own, and that new definition is
 * substituted into every row still holding the key. Strength 6 makes a constraint hard; a lower
 * strength adds a pair of error variables so the constraint can give way.
 */
public class ConstraintSolver {

    /** What the solver asks of a row, whether it holds a constraint or a goal. */
    public interface SolverRow {
        boolean isEmpty();

        SolverVariable chooseEntryVariable(ConstraintSolver solver, boolean[] avoidThese);

        void clear();

        void copyFrom(SolverRow row);

        void updateForType(SolverVariable variable);

        SolverVariable getKeyVariable();
    }

    static final int STRENGTH_FIXED = 6;
    /** Strength of the error pair a row gets when none of its own variables can be its key. */
    static final int STRENGTH_REPAIR = 5;

    final RecyclerPools pools = new RecyclerPools();
    private com.quadaren.smartpay.SolverRow[] rows = new com.quadaren.smartpay.SolverRow[32];
    private int numRows = 0;
    private int numVariables = 0;

    /** An unrestricted variable, such as an anchor position. */
    public SolverVariable createVariable(String name) {
        return register(new SolverVariable(name, SolverVariable.SolverVariableType.UNRESTRICTED));
    }

    public SolverVariable createErrorVariable(int strength, String prefix) {
        SolverVariable error = register(new SolverVariable(prefix + numVariables,
                SolverVariable.SolverVariableType.ERROR));
        error.strength = strength;
        return error;
    }

    private SolverVariable register(SolverVariable variable) {
        variable.id = numVariables++;
        if (variable.id >= pools.slots.length) {
            pools.slots = Arrays.copyOf(pools.slots, pools.slots.length * 2);
        }
        pools.slots[variable.id] = variable;
        return variable;
    }

    /** An empty row, reused from the pool when one was released. */
    public com.quadaren.smartpay.SolverRow createRow() {
        com.quadaren.smartpay.SolverRow row = pools.primaryPool.acquire();
        if (row == null) {
            return new com.quadaren.smartpay.SolverRow(pools);
        }
        row.reset();
        return row;
    }

    /** The rows added so far, in the order they were added. */
    public com.quadaren.smartpay.SolverRow[] getRows() {
        return Arrays.copyOf(rows, numRows);
    }

    public void addConstraint(com.quadaren.smartpay.SolverRow row) {
        if (row == null) {
            return;
        }
        row.variables.updateFromSystem(row, rows);
        if (row.isEmpty()) {
            pools.primaryPool.release(row);
            return;
        }
        row.ensureNonNegativeConstant();
        row.addFromSolver(this);
        if (row.variable == null) {
            // only restricted terms with positive coefficients: an error pair takes up the rest
            row.addErrorVariables(this, STRENGTH_REPAIR);
            row.addFromSolver(this);
        }
        SolverVariable key = row.variable;
        if (numRows == rows.length) {
            rows = Arrays.copyOf(rows, numRows * 2);
        }
        rows[numRows] = row;
        key.definitionId = numRows++;
        while (key.clientRowCount > 0) {
            com.quadaren.smartpay.SolverRow client = key.clientRows[key.clientRowCount - 1];
            client.variables.updateFromRow(client, row, true);
            key.removeClientRow(client);
        }
    }

    /** a = b + margin */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        add(createRow().setDifference(a, b, margin), strength);
    }

    /** a <= b + margin, through a slack variable */
    public void addLowerThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        add(createRow().setThreeVariableEquality(a, b, createSlackVariable(), margin), strength);
    }

    /** a >= b + margin, through a slack variable */
    public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        add(createRow().setThreeVariableSum(a, b, createSlackVariable(), margin), strength);
    }

    /**
     * Keeps the gap a - b - marginA and the gap c - d - marginB in the ratio bias : 1 - bias; 0.5
     * centres a..d between b and c.
     */
    public void addCentering(SolverVariable a, SolverVariable b, int marginA, float bias,
                             SolverVariable c, SolverVariable d, int marginB, int strength) {
        add(createRow().setSplitEquality(a, b, marginA, bias, c, d, marginB), strength);
    }

    private SolverVariable createSlackVariable() {
        return register(new SolverVariable("s" + numVariables, SolverVariable.SolverVariableType.SLACK));
    }

    private void add(com.quadaren.smartpay.SolverRow row, int strength) {
        if (strength < STRENGTH_FIXED) {
            row.addErrorVariables(this, strength);
        }
        addConstraint(row);
    }
}
