package com.quadaren.smartpay;

import java.util.Arrays;

/**
 * One unknown of the linear system. The row stores count in referenceCount the entries that hold
 * it and keep the rows holding it as client rows; definitionId is the index of the row whose key
 * it is, or -1. Error variables carry the strength of the constraint they soften.
 */
public class SolverVariable {

    public enum SolverVariableType {
        /** may take any value, e.g. a position */
        UNRESTRICTED,
        /** at least 0, turns an inequality into an equality */
        SLACK,
        /** at least 0, how far a soft constraint gives way */
        ERROR
    }

    final String name;
    final SolverVariableType type;
    int id = -1;
    int definitionId = -1;
    int referenceCount = 0;
    int strength = 0;
    float computedValue;
    SolverRow[] clientRows = new SolverRow[8];
    int clientRowCount = 0;

    SolverVariable(String name, SolverVariableType type) {
        this.name = name;
        this.type = type;
    }

    /** A row is kept once, however many times it is added. */
    final void addClientRow(SolverRow row) {
        for (int i = 0; i < clientRowCount; i++) {
            if (clientRows[i] == row) {
                return;
            }
        }
        if (clientRowCount == clientRows.length) {
            clientRows = Arrays.copyOf(clientRows, clientRowCount * 2);
        }
        clientRows[clientRowCount++] = row;
    }

    final void removeClientRow(SolverRow row) {
        for (int i = 0; i < clientRowCount; i++) {
            if (clientRows[i] == row) {
                System.arraycopy(clientRows, i + 1, clientRows, i, clientRowCount - i - 1);
                clientRows[--clientRowCount] = null;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
