package com.brisatix.pushservice.pushsdk.http.core;

public class BrisatixStringParam implements BrisatixParam {
    private final String name;
    private final String value;

    public BrisatixStringParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
