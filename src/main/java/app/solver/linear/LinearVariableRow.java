/*
 * Stores one row of a linear system as a sparse list of variable and coefficient terms, kept in
 * ascending order of each variable's c value. Three parallel arrays hold the terms: variableIds
 * and values carry the data, and nextIndices links each slot to the next one in order, starting at
 * head. Inserts go through e, which accumulates, or f, which overwrites; both pick a free slot,
 * link it after the last smaller id, and grow the arrays when no slot is left. d unlinks one term,
 * and i substitutes another row's terms for one variable. Each add or remove also changes the
 * variable's m field and calls its a or d with the owning row.
 */
package app.solver.linear;

import java.util.Arrays;

public class LinearVariableRow implements b_2.a_2 {
    /**
     * Magnitude below which e treats an added amount or a resulting sum as zero; for example,
     * adding 0.0004 is ignored outright.
     */
    private static float EPSILON = 1e-3f;
    protected final c_2 system;
    /**
     * Number of linked terms; every traversal also stops after size steps, so it cannot walk past
     * the live entries.
     */
    int size = 0;
    /**
     * Length the arrays are copied to on the next growth; it starts equal to their length of 8 and
     * doubles each time, so the first growth gives 16 slots.
     */
    private int numItemsToGrow = 8;
    private i_2 lastVariable = null;
    /**
     * A value of -1 marks a slot freed by d that a later insert may reuse.
     */
    private int[] variableIds = new int[8];
    private int[] nextIndices = new int[8];
    private float[] values = new float[8];
    /**
     * Slot of the first term in sorted order, or -1 when the row is empty.
     */
    private int head = -1;
    /**
     * Highest slot handed out by appending, with the next append going to tail + 1; once the last
     * index is reached, full is set and tail instead records the slot most recently freed.
     */
    private int tail = -1;
    private boolean full = false;
    private final b_2 row;

    /**
     * row is the owner passed to each variable's a and d calls; system.d is the array used to turn
     * a stored id back into a variable.
     */
    LinearVariableRow(b_2 row, c_2 system) {
        this.row = row;
        this.system = system;
    }

    // whether the variable is part of this row
    @Override
    public boolean a(i_2 variable) {
        if (head == -1) {
            return false;
        }
        int nextEntry = head;
        int counter = 0;
        // Linear walk in list order that compares ids, so two variable objects with the same c
        // count as the same term.
        while (nextEntry != -1 && counter < size) {
            if (variableIds[nextEntry] == variable.c) {
                return true;
            }
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
        return false;
    }

    // variable at the given position of the list
    @Override
    public i_2 b(int index) {
        int nextEntry = head;
        int counter = 0;
        while (nextEntry != -1 && counter < size) {
            // The index counts positions along the links, not array slots, so index 0 is the term
            // with the smallest id; an out-of-range index falls through to null.
            if (counter == index) {
                return system.d[variableIds[nextEntry]];
            }
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
        return null;
    }

    // negates every value
    @Override
    public void c() {
        int nextEntry = head;
        int counter = 0;
        while (nextEntry != -1 && counter < size) {
            // Only the coefficients flip sign in place; the links and ids stay untouched.
            values[nextEntry] *= -1;
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
    }

    @Override
    public final void clear() {
        int nextEntry = head;
        int counter = 0;
        while (nextEntry != -1 && counter < size) {
            // Each variable still in the row is passed the row through d before the list is reset;
            // a null entry in system.d is skipped.
            int variableId = variableIds[nextEntry];
            i_2 variable = system.d[variableId];
            if (variable != null) {
                variable.d(row);
            }
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
        // Only the pointers are reset: the arrays keep their old contents, and the next insert
        // restarts at slot 0 and overwrites them.
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    // removes the variable and returns its value
    @Override
    public final float d(i_2 variable, boolean removeFromDefinition) {
        // The cached lastVariable is dropped first, even when the variable turns out not to be in
        // the row.
        if (lastVariable == variable) {
            lastVariable = null;
        }
        if (head == -1) {
            return 0;
        }

        int nextEntry = head;
        int counter = 0;
        int previousEntry = -1;
        // previousEntry trails nextEntry by one link, so a match can be unlinked by pointing its
        // predecessor past it.
        while (nextEntry != -1 && counter < size) {
            if (variableIds[nextEntry] == variable.c) {
                if (nextEntry == head) {
                    head = nextIndices[nextEntry];
                } else {
                    nextIndices[previousEntry] = nextIndices[nextEntry];
                }
                // removeFromDefinition decides only whether the variable's d is called with the
                // row; m and size are decremented either way.
                if (removeFromDefinition) {
                    variable.d(row);
                }
                variable.m--;
                size--;
                // Marking the slot -1 lets a later insert find it through the free-slot scan.
                variableIds[nextEntry] = -1;
                // When the arrays are full, tail is pointed at this freed slot so the next insert
                // can take it without scanning.
                if (full) {
                    tail = nextEntry;
                }
                // The removed coefficient is returned; a variable not in the row returns 0.
                return values[nextEntry];
            }
            previousEntry = nextEntry;
            nextEntry = nextIndices[nextEntry];
            counter++;
        }

        return 0;
    }


    // adds the value to the variable's current value, dropping it when the sum is near zero
    @Override
    public void e(i_2 variable, float value, boolean removeFromDefinition) {
        // An amount whose magnitude is under EPSILON is dropped before the list is touched, so it
        // never creates a term.
        if (value > -EPSILON && value < EPSILON) {
            return;
        }

        // Empty row: the term goes straight into slot 0 and becomes the whole list.
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.c;
            nextIndices[head] = -1;
            variable.m++;
            variable.a(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int nextEntry = head;
        int counter = 0;
        int previousEntry = -1;
        while (nextEntry != -1 && counter < size) {
            if (variableIds[nextEntry] == variable.c) {
                // For an existing term the amount is added, and a sum within EPSILON of zero is
                // snapped to 0 and unlinked; for example, 0.5 plus -0.4995 gives 0.0005, which
                // becomes 0 and removes the term.
                float amount = values[nextEntry] + value;
                if (amount > -EPSILON && amount < EPSILON) {
                    amount = 0;
                }
                values[nextEntry] = amount;
                if (amount == 0) {
                    if (nextEntry == head) {
                        head = nextIndices[nextEntry];
                    } else {
                        nextIndices[previousEntry] = nextIndices[nextEntry];
                    }
                    if (removeFromDefinition) {
                        variable.d(row);
                    }
                    if (full) {
                        tail = nextEntry;
                    }
                    variable.m--;
                    size--;
                }
                return;
            }
            // Because the list is sorted by id, previousEntry ends as the last term with a smaller
            // id, which is where the new term is linked; -1 means it becomes the new head.
            if (variableIds[nextEntry] < variable.c) {
                previousEntry = nextEntry;
            }
            nextEntry = nextIndices[nextEntry];
            counter++;
        }

        // Free-slot order: first tail + 1; when full, the slot recorded in tail if it holds -1;
        // otherwise the first slot holding -1 if size shows room; otherwise the arrays grow.
        int availableNextEntry = tail + 1;
        // if full, is the last spot used by a previous slot ?
        if (full) {
            if (variableIds[tail] == -1) {
                availableNextEntry = tail;
            } else {
                availableNextEntry = variableIds.length;
            }
        }
        if (availableNextEntry >= variableIds.length) {
            // maybe there is space before the head.
            if (size < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        availableNextEntry = i;
                        break;
                    }
                }
            }
        }
        // Growth example: with all 8 slots used, numItemsToGrow doubles to 16 and the arrays are
        // copied to that length. The new term goes to slot 8, and tail is set to 7 so the
        // increment below moves it to 8.
        if (availableNextEntry >= variableIds.length) {
            availableNextEntry = variableIds.length;
            numItemsToGrow *= 2;
            full = false;
            tail = availableNextEntry - 1;
            values = Arrays.copyOf(values, numItemsToGrow);
            variableIds = Arrays.copyOf(variableIds, numItemsToGrow);
            nextIndices = Arrays.copyOf(nextIndices, numItemsToGrow);
        }
        variableIds[availableNextEntry] = variable.c;
        values[availableNextEntry] = value;
        // Linking after previousEntry keeps ascending order; with no smaller id, the term is
        // placed in front of head.
        if (previousEntry != -1) {
            nextIndices[availableNextEntry] = nextIndices[previousEntry];
            nextIndices[previousEntry] = availableNextEntry;
        } else {
            nextIndices[availableNextEntry] = head;
            head = availableNextEntry;
        }
        variable.m++;
        variable.a(row);
        size++;
        if (!full) {
            tail++;
        }
        // Reaching the array end switches to full mode, where tail is pinned to the last index.
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    // sets the variable's value, removing it when the value is zero
    @Override
    public final void f(i_2 variable, float value) {
        // A value of exactly 0 deletes the term and always calls the variable's d with the row;
        // unlike e, nonzero values get no EPSILON check, so 0.0001 is stored.
        if (value == 0) {
            d(variable, true);
            return;
        }

        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.c;
            nextIndices[head] = -1;
            variable.m++;
            variable.a(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int nextEntry = head;
        int counter = 0;
        int previousEntry = -1;
        while (nextEntry != -1 && counter < size) {
            if (variableIds[nextEntry] == variable.c) {
                // An existing term is overwritten in place; its position, its m count and its
                // registration are unchanged.
                values[nextEntry] = value;
                return;
            }
            if (variableIds[nextEntry] < variable.c) {
                previousEntry = nextEntry;
            }
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
        // From here on, the slot choice, growth and linking match e.
        int availableNextSpace = tail + 1;
        // if full, is next free space already reserved by a previous entry ?
        if (full) {
            if (variableIds[tail] == -1) {
                availableNextSpace = tail;
            } else {
                availableNextSpace = variableIds.length;
            }
        }
        if (availableNextSpace >= variableIds.length) {
            // maybe there is space before current head entries
            if (size < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        availableNextSpace = i;
                        break;
                    }
                }
            }
        }
        if (availableNextSpace >= variableIds.length) {
            availableNextSpace = variableIds.length;
            numItemsToGrow *= 2;
            full = false;
            tail = availableNextSpace - 1;
            values = Arrays.copyOf(values, numItemsToGrow);
            variableIds = Arrays.copyOf(variableIds, numItemsToGrow);
            nextIndices = Arrays.copyOf(nextIndices, numItemsToGrow);
        }
        variableIds[availableNextSpace] = variable.c;
        values[availableNextSpace] = value;
        if (previousEntry != -1) {
            nextIndices[availableNextSpace] = nextIndices[previousEntry];
            nextIndices[previousEntry] = availableNextSpace;
        } else {
            nextIndices[availableNextSpace] = head;
            head = availableNextSpace;
        }
        variable.m++;
        variable.a(row);
        size++;
        if (!full) {
            tail++;
        }
        // Unlike e, f also marks the row full once its term count reaches the array length.
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }

    }

    // value of the variable, or 0 when absent
    @Override
    public final float g(i_2 variable) {
        // Lookup walks the links by id; an absent variable gives 0, the same as a removed term.
        int nextEntry = head;
        int counter = 0;
        while (nextEntry != -1 && counter < size) {
            if (variableIds[nextEntry] == variable.c) {
                return values[nextEntry];
            }
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
        return 0;
    }

    /**
     * @return the size of this instance (a.k.a the number of variables in the row)
     */
    @Override
    public int h() {
        return size;
    }

    // replaces the updated row's variable by that row's terms, scaled by its current value
    @Override
    public float i(b_2 updatedRow, boolean removeFromDefinition) {
        // The coefficient of updatedRow.a is read before d removes it. For example, if this row
        // holds that variable at 2 and updatedRow.e holds y at 3 and z at -1, the variable is
        // removed and e adds 6 to y and -2 to z.
        float value = g(updatedRow.a);
        d(updatedRow.a, removeFromDefinition);
        b_2.a_2 row = updatedRow.e;
        int numVars = row.h();
        for (int i = 0; i < numVars; i++) {
            i_2 variable = row.b(i);
            float rowValue = row.g(variable);
            float addedValue = value * rowValue;
            // Adding through e skips products under EPSILON and lets sums near zero cancel
            // existing terms; if updatedRow.a was absent, value is 0 and every product is skipped.
            e(variable, addedValue, removeFromDefinition);
        }
        return value;
    }

    // value at the given position of the list
    @Override
    public float j(int index) {
        int nextEntry = head;
        int counter = 0;
        while (nextEntry != -1 && counter < size) {
            // Same positional walk as b but returning the coefficient; an out-of-range index
            // yields 0.
            if (counter == index) {
                return values[nextEntry];
            }
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
        return 0;
    }

    // divides every value by the amount
    @Override
    public void k(float amount) {
        int nextEntry = head;
        int counter = 0;
        while (nextEntry != -1 && counter < size) {
            // These are float divisions, so an amount of 0 gives infinities or NaN rather than an
            // exception.
            values[nextEntry] /= amount;
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
    }

    @Override
    public String toString() {
        int nextEntry = head;
        int counter = 0;
        String result = "";
        // Appends one " -> value : variable" piece per term in list order, printing each variable
        // as found in system.d.
        while (nextEntry != -1 && counter < size) {
            result += " -> ";
            result += values[nextEntry] + " : ";
            result += system.d[variableIds[nextEntry]];
            nextEntry = nextIndices[nextEntry];
            counter++;
        }
        return result;
    }
}
