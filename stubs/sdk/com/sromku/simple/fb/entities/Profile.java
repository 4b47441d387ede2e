// Stand-in for Simple Facebook's profile (no Facebook here).
package com.sromku.simple.fb.entities;

public class Profile {
    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
