package com.ralsaro.simple.cantonese.entity;

/**
 * One translation record: a Chinese and a Cantonese text, the direction (zh_to_yue 1: Chinese to
 * Cantonese) and whether it is favoured (favour 0 or 1).
 */
public class TraRecord {
    private final int _id;
    private final String word_zh;
    private final String word_yue;
    private final int zh_to_yue;
    private final int favour;

    public TraRecord(int _id, String word_zh, String word_yue, int zh_to_yue, int favour) {
        this._id = _id;
        this.word_zh = word_zh;
        this.word_yue = word_yue;
        this.zh_to_yue = zh_to_yue;
        this.favour = favour;
    }

    public int get_id() {
        return _id;
    }

    public String getWord_zh() {
        return word_zh;
    }

    public String getWord_yue() {
        return word_yue;
    }

    public int getZh_to_yue() {
        return zh_to_yue;
    }

    public int getFavour() {
        return favour;
    }
}
