package com.renvavia.yykf.bean;

/**
 * Reply of disease/queryDisseminateArticle: an education article to edit. content is the rich
 * text as a JSON list of RichTextEditor.EditData, as saveDisseminateArticle stores it.
 */
public class REditArticleBen {

    private String typeId;
    private String typeName;
    private String theme;
    private String content;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }
}
