package com.ixvato.ixvato.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation of one goods (or course) of an order, as sent in the "data" field: its id, the
 * description score, the text and the uploaded picture addresses. img holds the screen's local
 * picture paths (with the "添加照片" tile) and is not sent.
 */
public class EvaluateFormatInfo {

    private String id;
    private String score_1 = "5";
    private String content = "";
    private List<String> pic = new ArrayList<>();
    private transient List<String> img = new ArrayList<>();

    public EvaluateFormatInfo(String id) {
        this.id = id;
    }

    public String getScore_1() {
        return score_1;
    }

    public void setScore_1(String score_1) {
        this.score_1 = score_1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPic() {
        return pic;
    }

    public List<String> getImg() {
        return img;
    }

    public boolean hasContent() {
        return content != null && content.length() > 0;
    }

    public boolean hasImg() {
        return !pic.isEmpty();
    }

    /**
     * The JSON object of this evaluation; a list of these prints as a JSON array.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
