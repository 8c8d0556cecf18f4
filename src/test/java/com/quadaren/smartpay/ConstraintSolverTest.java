package com.quadaren.smartpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Rows of the linear-system solver, built and pivoted, read back as expected. */
public class ConstraintSolverTest {

    @Test
    public void rowsBuiltAndPivotedReadBack() {
        ConstraintSolver solver = new ConstraintSolver();
        SolverVariable left = solver.createVariable("left");
        SolverVariable right = solver.createVariable("right");
        SolverVariable parent = solver.createVariable("parent");

        SolverRow width = solver.createRow().setDifference(right, left, 100);
        assertEquals("0 = 100.0 + left - right", width.toString());
        solver.addConstraint(width);
        assertSame(right, width.getKeyVariable());
        assertFalse(width.variables.contains(right));
        assertEquals("right = 100.0 + left", width.toString());

        // left >= parent + 8 pivots on parent, the variable no other row uses
        solver.addGreaterThan(left, parent, 8, 6);
        assertEquals("parent = -8.0 + left - s3", solver.getRows()[1].toString());

        // 0 = 6 - 2x + y pivoted on x gives x = 3 + 0.5y
        SolverVariable x = solver.createVariable("x");
        SolverVariable y = solver.createVariable("y");
        SolverRow row = solver.createRow().setSingleTerm(x, 6).addTerm(x, -2).addTerm(y, 1);
        row.pivot(x);
        assertSame(x, row.getKeyVariable());
        assertEquals(3f, row.constant, 0f);
        assertEquals(0.5f, row.variables.getValue(y), 0f);
        assertEquals("x = 3.0 + 0.5 y", row.toString());
    }

    @Test
    public void linearRowStartsFreshAfterClear() {
        ConstraintSolver solver = new ConstraintSolver();
        SolverVariable x = solver.createVariable("x");
        LinearRow store = new LinearRow(solver.createRow(), solver.pools);
        store.addVariable(x, 3, true);
        store.clear();
        store.addVariable(x, 2, true);
        assertEquals(2f, store.getCoefficient(x), 0f);
    }
}
