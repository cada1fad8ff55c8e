/*
 * Groups constraint-layout widgets under an id and an orientation. measure solves the group
 * together with its parent container in a LinearSystem and returns the container's solved extent.
 * moveTo and mergeWithParent fold a group's widgets into the group whose id matches parentId,
 * stamping that id on each widget. toString prints the orientation, id and widget debug names.
 */
package app.common.core.shared.support.util;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WidgetGroup {
    public static int count;
    /**
     * Replaced on each measure call with one GroupState per widget, in widget order.
     */
    public ArrayList<GroupState> states;
    public ArrayList<ConstraintWidget> widgets;
    /**
     * toString reads 0 as horizontal, 1 as vertical and 2 as both, while moveTo treats any
     * non-zero value as vertical.
     */
    public int orientation;
    public int groupId;
    /**
     * A value of -1 means no parent, and mergeWithParent then moves nothing.
     */
    public int parentId;

    /**
     * Returns the container's solved width for orientation 0 and its height otherwise. An empty
     * group returns 0 without touching the system. The container is taken from the first widget's
     * parent, so all widgets are expected to share it.
     */
    public final int measure(androidx.constraintlayout.core.LinearSystem system, int orientation) {
        ArrayList<ConstraintWidget> widgets = this.widgets;
        int total = widgets.size();
        if (total == 0) {
            return 0;
        }
        androidx.constraintlayout.core.widgets.ConstraintWidgetContainer constraintWidgetContainer =
                (androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) widgets.get(0).mParent;
        // Clearing the system first means only this container and these widgets are solved.
        system.reset();

        constraintWidgetContainer.addToSolver(system, false);
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            widget.addToSolver(system, false);
        }

        // The extra pass runs only for the matching orientation and only when its chain count is
        // positive. Orientation 2 gets neither pass.
        if (orientation == 0 && constraintWidgetContainer.mHorizontalChainsSize > 0) {
            androidx.constraintlayout.core.widgets.Chain.applyChainConstraints(constraintWidgetContainer, system, widgets, 0);
        }
        if (orientation == 1 && constraintWidgetContainer.mVerticalChainsSize > 0) {
            androidx.constraintlayout.core.widgets.Chain.applyChainConstraints(constraintWidgetContainer, system, widgets, 1);
        }

        // A solver exception is printed and not rethrown, and the values read afterwards are
        // whatever the system then holds.
        try {
            system.minimize();
        } catch (Exception e) {

            e.printStackTrace();
        }
        states = new ArrayList<GroupState>();
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            GroupState state = new GroupState();
            WeakReference<ConstraintWidget> tt = new WeakReference<>(widget);
            system.getObjectVariableValue(widget.mLeft);
            system.getObjectVariableValue(widget.mTop);
            system.getObjectVariableValue(widget.mRight);
            system.getObjectVariableValue(widget.mBottom);
            system.getObjectVariableValue(widget.mBaseline);
            states.add(state);
        }

        int left = 0;
        int right = 0;
        // Orientation 0 measures from left to right, and 1 or 2 measure from top to bottom; for
        // example, a top of 10 and a bottom of 250 give 240. The reset after reading leaves the
        // system empty for the next caller.
        if (orientation == 0) {
            left = system.getObjectVariableValue(constraintWidgetContainer.mLeft);
            right = system.getObjectVariableValue(constraintWidgetContainer.mRight);
            system.reset();
        } else {
            left = system.getObjectVariableValue(constraintWidgetContainer.mTop);
            right = system.getObjectVariableValue(constraintWidgetContainer.mBottom);
            system.reset();
        }
        return right - left;
    }

    /**
     * Adds only widgets that dst lacks, so repeated moves create no duplicates. The widgets stay
     * in this group's list as well.
     */
    public final void moveTo(int orientation, WidgetGroup dst) {
        for (ConstraintWidget widget : widgets) {
            if (!dst.widgets.contains(widget)) {
                dst.widgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroup = dst.groupId;
            } else {
                widget.verticalGroup = dst.groupId;
            }
        }
        parentId = dst.groupId;
    }

    public final void mergeWithParent(ArrayList<WidgetGroup> helper) {
        int size = widgets.size();
        // Uses the size taken before any move. If several groups in helper share the parent id,
        // the widgets go to each of them.
        if (parentId != -1 && size > 0) {
            // check if parent exists in the list
            for (int i = 0; i < helper.size(); i++) {
                WidgetGroup parent = helper.get(i);
                if (parentId == parent.groupId) {
                    moveTo(orientation, parent);
                }
            }
        }
        // Only an empty group is removed; a group merged into its parent stays in helper.
        if (size == 0) {
            helper.remove(this);
        }
    }

    @Override
    public final String toString() {
        String result;

        switch (orientation) {
            case 0: {
                result = "Horizontal";
                break;
            }
            case 1: {
                result = "Vertical";
                break;
            }
            case 2: {
                result = "Both";
                break;
            }
            default: {
                result = "Unknown";
            }
        }
        // For example, orientation 1, id 3 and widgets named a and b print "Vertical [3] < a b >".
        result += " ["+groupId+"] <";
        for (ConstraintWidget widget : widgets) {
            result += " "+widget.getDebugName();
        }
        result+=" >";
        return result;
    }

    /**
     * Holds no fields; measure creates one per widget.
     */
    public final class GroupState {
    }
}
