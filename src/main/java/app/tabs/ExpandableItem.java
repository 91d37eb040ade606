package app.tabs;

import java.util.List;

/**
 * A parent row of an expandable list, whose children are shown while it is open.
 */
public interface ExpandableItem {
    /**
     * Items may be of any type, so callers cast them.
     */
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
