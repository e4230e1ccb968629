/*
 * Describes one component relation: the containers going from hidden to shown, the containers
 * going from shown to hidden, and an integer priority. Gson fills all three from snake_case keys.
 * Each direction is a ContainerInfo that holds an animation type and a list of names.
 */
package com.ss.android.mannor_data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ComponentRelation implements Serializable {
    /**
     * Bound to "to_hide_to_show". It is null when that key is absent, as show2hideContainers is
     * for "to_show_to_hide".
     */
    @SerializedName("to_hide_to_show")
    private ContainerInfo hide2showContainers;
    /**
     * Plain int, so a relation with no "priority" key reads as 0.
     */
    @SerializedName("priority")
    private int priority;
    @SerializedName("to_show_to_hide")
    private ContainerInfo show2hideContainers;

    public final ContainerInfo getHide2showContainers() {
        return this.hide2showContainers;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final ContainerInfo getShow2hideContainers() {
        return this.show2hideContainers;
    }

    public final void setHide2showContainers(ContainerInfo hide2showContainers) {
        this.hide2showContainers = hide2showContainers;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setShow2hideContainers(ContainerInfo show2hideContainers) {
        this.show2hideContainers = show2hideContainers;
    }

    /**
     * animationType is 0 and nameList is null when their keys are missing. Readers of getNameList
     * therefore meet null, not an empty list, for an absent "name_list".
     */
    public static final class ContainerInfo implements Serializable {
        @SerializedName("animation_type")
        private int animationType;
        @SerializedName("name_list")
        private List<String> nameList;

        public final int getAnimationType() {
            return this.animationType;
        }

        public final List<String> getNameList() {
            return this.nameList;
        }

        public final void setAnimationType(int animationType) {
            this.animationType = animationType;
        }

        public final void setNameList(List<String> nameList) {
            this.nameList = nameList;
        }
    }
}
