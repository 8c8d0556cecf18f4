package com.quadaren.smartpay;

import com.quadaren.smartpay.SolverVariable.SolverVariableType;

import java.util.Arrays;

/**
 * Stores the SolverVariable values of a row as a linked list kept in flat arrays.
 * <p>
 * The structure uses parallel arrays: the values are stored in a float[], the variable ids in an
 * int[] (variableIds) and the index of the next entry in another int[] (nextIndices). Entries are
 * linked in ascending order of variable id, starting at head. Removed cells are marked with -1 in
 * variableIds and reused before the arrays are grown.
 */
public class RowVariables
{
    private static final boolean CHECK_ENABLED = false;

    private final static int NULL_INDEX = -1;

    private static final boolean DEBUG = false;

    // current size
    int size = 0;

    // number of cells available in the arrays
    private int capacity = 8;

    private SolverVariable candidate = null;

    // variable id : matching array
    private int []variableIds = new int[capacity];

    // next value ids
    private int []nextIndices = new int[capacity];

    private float []values = new float[capacity];

    // head point to a value that has not been already recycled
    private int head = NULL_INDEX;

    // last used cell
    private int tail = NULL_INDEX;

    // Flag which means the end of the arrays was reached, free slots are then searched for.
    private boolean isFull = false;

    private final SolverRow row;

    private final RecyclerPools pool;

    RowVariables(SolverRow row, RecyclerPools pool)
    {
        this.row = row;

        this.pool = pool;
    }

    /**
     * Add a new LinkedVariable, with a value and variable id (and indices).
     *
     * @param variable the variable to add to the row
     * @param value    the value
     */
    public final void add(SolverVariable variable, float value) {
        // A zero coefficient is never stored: adding 0 removes the variable's entry instead.
        if (value == 0) {
            remove(variable, true);
            return;
        }

        // Empty list: the first entry always goes into cell 0 and becomes the head.
        if (head == NULL_INDEX) {
            head = 0;

            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = NULL_INDEX;
            variable.referenceCount++;
            variable.addClientRow(row);
            size++;

            // insure the head is pointing to the next available free slot
            if (!isFull) {
                // tail tracks the last used cell; once it would pass the array end, isFull
                // switches allocation to reusing freed cells.
                tail++;
                if (tail >= variableIds.length) {
                    isFull = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        // it will search for the next index that as a variable id smaller than the
        // one to be added
        int current = head;
        int counter = 0;

        int previous = NULL_INDEX;

        while ((current != -1) && (counter < size)) {
            // An existing id only has its value overwritten; referenceCount and client rows stay
            // as they were.
            if (variableIds[current] == variable.id) {
                values[current] = value;
                return;
            }

            // remember the last entry with a smaller id, the new entry is linked after it
            if (variableIds[current] < variable.id) {
                previous = current;
            }

            counter++;
            current = nextIndices[current];
        }

        // current head at 0, add element should go at 1
        int index = tail + 1;

        // When full, tail may point at a cell freed by remove, which is tried first; otherwise the
        // index is pushed past the end to force a search.
        if (isFull) {
            if (variableIds[tail] == -1) {
                // tail last index empty, use it
                index = tail;
            } else {
                index = variableIds.length;
            }
        }

        // The scan for a cell marked -1 runs only while size is below the array length.
        if (index >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    index = i;
                    break;
                }
            }
        }

        // still no space so needs to resize the variables
        if (index >= variableIds.length) {
            // Growth doubles every array, e.g. 8 full cells become 16, the new entry goes to cell
            // 8 and tail ends up at 8.
            index = variableIds.length;

            capacity *= 2;
            isFull = false;
            tail = index - 1;

            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[index] = variable.id;
        values[index] = value;

        // previous is the last entry with a smaller id, so linking after it keeps ids ascending;
        // with none, the entry becomes the new head.
        if (previous != -1) {
            nextIndices[index] = nextIndices[previous];
            nextIndices[previous] = index;
        } else {
            nextIndices[index] = head;
            head = index;
        }

        // Reference count and client row are registered only for a newly linked entry.
        variable.referenceCount++;
        variable.addClientRow(row);

        size++;

        if (!isFull) {
            tail++;
        }

        // Reaching size equal to the array length also marks the arrays full.
        if (size >= variableIds.length) {
            isFull = true;
        }

        if (tail >= variableIds.length) {
            isFull = true;
            tail = variableIds.length - 1;
        }
    }

    // increase matching value if it exists otherwise set it
    final void increment(SolverVariable variable, float value, boolean removeClientEquations) {
        // Unlike add, incrementing by zero leaves the list untouched.
        if (value == 0) {
            return;
        }

        if (head == NULL_INDEX) {
            head = 0;

            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = NULL_INDEX;

            variable.referenceCount++;
            variable.addClientRow(row);
            size++;

            // insure the head is pointing to the next available free slot
            if (!isFull) {
                tail++;

                if (tail >= variableIds.length) {
                    isFull = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int current = head;
        int counter = 0;

        int previous = NULL_INDEX;

        // linear search by id:
        while ((current != NULL_INDEX) && (counter < size)) {
            if (variableIds[current] == variable.id) {
                values[current] += value;

                // A sum of exactly zero unlinks the entry; removeClientEquations decides whether
                // the row is also dropped from the variable's client rows.
                if (values[current] == 0) {

                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        // remove entry
                        nextIndices[previous] = nextIndices[current];
                    }

                    if (removeClientEquations) {
                        variable.removeClientRow(row);
                    }

                    if (isFull) {
                        tail = current;
                    }

                    variable.referenceCount--;
                    size--;
                }

                return;
            }

            // remember the last entry with a smaller id, the new entry is linked after it
            if (variableIds[current] < variable.id) {
                previous = current;
            }

            counter++;
            current = nextIndices[current];
        }

        // current head at 0, add element should go at 1
        int index = tail + 1;

        if (isFull) {
            if (variableIds[tail] == -1) {
                // tail last index empty, use it
                index = tail;
            } else {
                index = variableIds.length;
            }
        }

        if (index >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    index = i;
                    break;
                }
            }
        }

        // still no space so needs to resize the variables
        if (index >= variableIds.length) {
            index = variableIds.length;

            capacity *= 2;
            isFull = false;
            tail = index - 1;

            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[index] = variable.id;
        values[index] = value;

        if (previous != -1) {
            nextIndices[index] = nextIndices[previous];
            nextIndices[previous] = index;
        } else {
            nextIndices[index] = head;
            head = index;
        }

        variable.referenceCount++;
        variable.addClientRow(row);

        size++;

        if (!isFull) {
            tail++;
        }

        if (tail >= variableIds.length) {
            isFull = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Remove the value associated to variable from the linked list.
     *
     * @param variable the variable to be removed in the linked list
     * @param removeClientEquations if true the row is also removed from the variable's client rows
     * @return the value associated to variable (0 if variable not found in the linked list)
     */
    public final float remove(SolverVariable variable, boolean removeClientEquations) {
        // Drops the cached candidate when that variable leaves the row.
        if (candidate == variable) {
            candidate = null;
        }
        if (head == NULL_INDEX) {
            return 0;
        }

        int counter = 0;
        int current = head;
        int previous = NULL_INDEX;

        while (current != NULL_INDEX && (counter < size)) {

            // previous follows every step here, since the predecessor is needed to unlink.
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    // remove entry
                    nextIndices[previous] = nextIndices[current];
                }

                if (removeClientEquations) {
                    variable.removeClientRow(row);
                }

                variable.referenceCount--;
                size--;
                // Marks the cell free so the free-cell scan in add and increment can reuse it.
                variableIds[current] = NULL_INDEX;

                // When full, tail points at the freed cell so the next insertion tries it first.
                if (isFull) {
                    tail = current;
                }

                // The value is still readable because only the id cell was cleared.
                return values[current];
            }

            counter++;
            previous = current;
            current = nextIndices[current];
        }

        return 0;
    }

    /**
     * Detaches the row from each variable's client rows, then resets only the list pointers; array
     * contents are left to be overwritten.
     */
    public final void clear() {
        int current = head;
        int counter = 0;
        while (current != NULL_INDEX && (counter < size)) {
            // pool.slots is indexed by variable id; empty slots are skipped.
            SolverVariable variable = pool.slots[variableIds[current]];

            if (variable != null) {
                variable.removeClientRow(row);
            }

            current = nextIndices[current];
            counter++;
        }

        head = NULL_INDEX;
        tail = NULL_INDEX;
        isFull = false;
        size = 0;
    }

    /**
     * True if the variable is found in the linked list
     *
     * @param variable the variable to be checked if exists
     * @return true if the variable is found or false otherwise
     */
    final boolean contains(SolverVariable variable) {
        if (head == NULL_INDEX) {
            return false;
        }

        int current = head;
        int counter = 0;

        while (current != NULL_INDEX && (counter < size)) {
            if (variableIds[current] == variable.id) {
                return true;
            }

            current = nextIndices[current];
            counter++;
        }

        return false;
    }

    boolean hasPositive() {
        int counter = 0;
        int current = head;

        while (current != -1 && (counter < size)) {
            if (values[current] > 0) {
                return true;
            }
            current = nextIndices[current];
            counter++;
        }
        return false;
    }

    /**
     * Multiply all the elements by -1. Used when creating a row or swapping row element decreasing
     * to increasing sign.
     */
    void negate() {
        int current = head;
        int counter = 0;

        while (current != NULL_INDEX && (counter < size)) {
            values[current] *= -1;
            current = nextIndices[current];
            counter++;
        }
    }

    /**
     * Divide all elements by the given amount.
     *
     * @param rootLeavingRow value divided
     */
    void divide(float rootLeavingRow) {
        int current = head;
        int count = 0;

        while (current != NULL_INDEX && (count < size)) {
            values[current] /= rootLeavingRow;

            current = nextIndices[current];
            count++;
        }
    }

    /**
     * A variable counts as single use when it appears in at most one row.
     */
    private boolean isSingleUse(SolverVariable variable, ConstraintSolver solver) {
        return variable.referenceCount <= 1;
    }

    /**
     * Picks the unrestricted variable with the smallest value or, if there is none, the restricted
     * variable with the most negative value. Variables used by a single row are preferred.
     * Values within 0.001 of zero are cleared while scanning.
     *
     * @return the pivot candidate OR null if cannot find one
     */
    SolverVariable getPivotCandidate(ConstraintSolver solver) {
        SolverVariable restrictedCandidate = null;
        boolean hasNegative = false;
        float restrictedCandidateValue = 0;

        SolverVariable unrestrictedCandidate = null;
        boolean hasUnrestrited = false;

        int current = head;
        int counter = 0;

        float value = 0;
        float unrestrictedCandidateValue = 0;

        while (current != NULL_INDEX && (counter < size)) {
            value = values[current];

            SolverVariable variable = pool.slots[variableIds[current]];

            // Values within 0.001 of zero, e.g. 0.0005 or -0.0004, are set to 0 and the row
            // detached from the variable, but the entry stays linked.
            if (value < 0f) {
                if (value > - 0.001f) {
                    values[current] = 0;
                    variable.removeClientRow(row);
                    value = 0;
                }
            } else if (value < 0.001f) {
                values[current] = 0;
                variable.removeClientRow(row);
                value = 0;
            }

            if (value != 0) {
                // A smaller value replaces the unrestricted candidate; an equal or larger one
                // replaces it only when the new variable is single use and the current one is not.
                if (variable.type == SolverVariableType.UNRESTRICTED) {
                    if (unrestrictedCandidate == null) {
                        hasUnrestrited = isSingleUse(variable, solver);
                    } else if (unrestrictedCandidateValue > value) {
                        hasUnrestrited = isSingleUse(variable, solver);
                    } else if (!hasUnrestrited && isSingleUse(variable, solver)) {
                        unrestrictedCandidateValue = value;
                        unrestrictedCandidate = variable;
                        hasUnrestrited = true;
                        current = nextIndices[current];
                        counter++;
                        continue;
                    } else {
                        current = nextIndices[current];
                        counter++;
                        continue;
                    }

                    unrestrictedCandidateValue = value;
                    unrestrictedCandidate = variable;
                } else {
                    // restricted variable
                    if (unrestrictedCandidate == null &&
                            value < 0) {
                        if (restrictedCandidate == null) {
                            hasNegative = isSingleUse(variable, solver);
                        } else if (restrictedCandidateValue > value) {
                            hasNegative = isSingleUse(variable, solver);
                        } else if (hasNegative || !isSingleUse(variable, solver)) {
                            current = nextIndices[current];
                            counter++;
                            continue;
                        } else {
                            restrictedCandidateValue = value;
                            restrictedCandidate = variable;
                            hasNegative = true;
                            current = nextIndices[current];
                            counter++;
                            continue;
                        }

                        restrictedCandidateValue = value;
                        restrictedCandidate = variable;
                    }
                }
            }

            current = nextIndices[current];
            counter++;
        }

        SolverVariable candidate = null;

        // Any unrestricted candidate wins over a restricted one.
        if (unrestrictedCandidate != null) {
            candidate = unrestrictedCandidate;
        } else {
            candidate =  restrictedCandidate;
        }

        return candidate;
    }

    /**
     * Replaces the variable defined by rowB with rowB's terms scaled by its value in this row,
     * and adds rowB's scaled constant to rowA.
     *
     * @param rowA          the row receiving the constant
     * @param rowB          the row defining the substituted variable
     * @param removeFromRow if true the client rows of the variables are updated
     */
    final void updateFromRow(SolverRow rowA, SolverRow rowB, boolean removeFromRow) {
        // Every time the list changes the scan restarts from head, since cells may have been
        // relinked or freed.
        int current = head;

        search:
        while (true) {
            int counter = 0;
            while (current != NULL_INDEX && (counter < size)) {
                if (variableIds[current] == rowB.variable.id) {
                    float value = values[current];

                    this.remove(rowB.variable, removeFromRow);

                    RowVariables rowVariables = rowB.variables;
                    int currentB = rowVariables.head;
                    int count = 0;

                    while (currentB != NULL_INDEX && (count < rowVariables.size)) {
                        SolverVariable rowBVar = pool.slots[rowVariables.variableIds[currentB]];

                        // Each term of rowB is scaled by the removed coefficient, e.g. coefficient
                        // 2 and rowB term 3 add 6 to that variable.
                        increment(rowBVar, rowVariables.values[currentB] * value, removeFromRow);

                        currentB = rowVariables.nextIndices[currentB];
                        count++;
                    }

                    // The constant is scaled the same way: coefficient 2 and rowB.constant 5 add
                    // 10 to rowA.
                    rowA.constant += rowB.constant * value;

                    if (removeFromRow) {
                        rowB.variable.removeClientRow(rowA);
                    }

                    // the list changed, scan again from the head
                    current = head;
                    continue search;
                }

                current = nextIndices[current];
                counter++;
            }
            return;
        }
    }

    /**
     * Substitutes every variable with a definitionId by its defining row in rows, restarting the
     * scan after each substitution.
     */
    void updateFromSystem(SolverRow rowA, SolverRow[] rows) {
        int current = head;

        search:
        while (true) {
            int counter = 0;
            while (current != -1 && (counter < size)) {

                SolverVariable variable = pool.slots[variableIds[current]];
                if (variable.definitionId != -1) {
                    float value = values[current];

                    this.remove(variable, true);

                    SolverRow rowB = rows[variable.definitionId];

                    // Rows marked done contribute only their constant, not their terms.
                    if (rowB.done == false) {

                        RowVariables rowVariables = rowB.variables;

                        int currentB = rowVariables.head;
                        int counterB = 0;
                        while (currentB != -1 && (counterB < rowVariables.size)) {

                            SolverVariable variableB = pool.slots[rowVariables.variableIds[currentB]];

                            increment(variableB, rowVariables.values[currentB] * value, true);
                            currentB = rowVariables.nextIndices[currentB];
                            counterB++;
                        }
                    }

                    rowA.constant += rowB.constant * value;

                    rowB.variable.removeClientRow(rowA);

                    // the list changed, scan again from the head
                    current = head;
                    continue search;
                }

                current = nextIndices[current];
                counter++;
            }
            return;
        }
    }

    /**
     * Returns the cached candidate if set; otherwise the negative-valued variable with the largest
     * sortKey, without caching it.
     */
    SolverVariable getCandidate() {
        if (candidate == null) {
            int current = head;
            int counter = 0;

            SolverVariable candidate = null;
            while (current != NULL_INDEX && (counter < size)) {
                if (values[current] < 0) {

                    SolverVariable solverVariable = pool.slots[variableIds[current]];

                    if (candidate != null) {
                        if (candidate.strength < solverVariable.strength) {
                            candidate = solverVariable;
                        }
                    } else {
                        candidate = solverVariable;
                    }
                }
                current = nextIndices[current];
                counter++;
            }

            return candidate;
        }

        return candidate;
    }

    /**
     * Returns the most negative slack or error variable other than entering, skipping ids flagged
     * in avoid; null when no such negative value exists.
     */
    SolverVariable getLeavingCandidate(boolean[] avoid, SolverVariable entering){
        int current = head;
        int counter = 0;

        float minValue = 0;

        SolverVariable min = null;
        while (current != NULL_INDEX && (counter < size)) {
            if (values[current] < 0) {
                SolverVariable variable = pool.slots[variableIds[current]];

                if (avoid != null && avoid[variable.id]) {
                    current = nextIndices[current];
                    counter++;
                    continue;
                }

                if (variable != entering && (variable.type == SolverVariableType.SLACK || variable.type == SolverVariableType.ERROR)) {
                    float newValue = values[current];

                    if (newValue < minValue) {
                        minValue = newValue;
                        min = variable;
                    }
                }
            }

            current = nextIndices[current];
            counter++;
        }

        return min;
    }

    /**
     * Get the variable located at indexed position in the linked list
     *
     * @param index the index of the solver variable in the linked list
     * @return the solver variable located at indexed position, or null if index is outside the
     * list
     */
    final SolverVariable getVariable(int index) {
        // index counts positions in list order, not array cells, so each call walks from head.
        int counter = 0;
        int current = head;
        while (current != NULL_INDEX && (counter < size)) {
            if (counter == index) {
                return pool.slots[variableIds[current]];
            }
            current = nextIndices[current];
            counter++;
        }
        return null;
    }

    final float getValueAt(int index) {
        int counter = 0;
        int current = head;
        while (current != NULL_INDEX && (counter < size)) {
            if (counter == index) {
                return values[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Returns the linked variable value
     *
     * @param variable the variable searched in the linked list
     * @return the value associated to variable or 0 if the variable do not exist in the linked
     * list
     */
    public final float getValue(SolverVariable variable) {
        int counter = 0;
        int current = head;
        while (current != NULL_INDEX && (counter < size)) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Estimate: three arrays of 4-byte elements plus 36, e.g. capacity 8 gives 3 * 32 + 36 = 132.
     */
    int getMemoryUsage() {
        return (0
                + (3 * (variableIds.length * 4))
                + 36);
    }

    public void printState() {
        int tempSize = size;
        System.out.print("{ ");
        // Each getVariable and getValueAt call walks from head, so printing is quadratic in size.
        for (int i = 0; i < tempSize; i++) {
            SolverVariable v = getVariable(i);
            if (v != null) {
                System.out.print(v + " = " +getValueAt(i) + " ");
            }
        }
        System.out.println(" }");
    }

    @Override
    public String toString() {
        String str = "";
        int current = head;
        int counter = 0;
        while (current != -1 && (counter < size)) {
            str += " -> ";

            str += values[current] + " : " + pool.slots[this.variableIds[current]];

            current = nextIndices[current];
            counter++;
        }
        return str;
    }
}
