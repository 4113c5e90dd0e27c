package com.sylarel.snappy.recipe.model;

import java.util.List;

/**
 * Colours of the page, as "#RRGGBB", "rgb(r,g,b)" or "rgba(r,g,b,a)"; see Styling for the
 * entry each view takes.
 */
public class StyleAndNavigation {
    /**
     * Each setter reads a fixed index, e.g. content[1] for heading text, so order is part of the
     * format. Entries before the one read may be "".
     */
    private List<String> iconColor;
    private List<String> content;
    private List<String> list;
    private List<String> button;
    private List<String> menu;
    private String pageBgColor;

    public List<String> getIconColor() {
        return iconColor;
    }

    public List<String> getContent() {
        return content;
    }

    public List<String> getList() {
        return list;
    }

    public List<String> getButton() {
        return button;
    }

    public List<String> getMenu() {
        return menu;
    }

    public String getPageBgColor() {
        return pageBgColor;
    }
}
