package app.common;

import java.io.Serializable;
import java.util.UUID;

/**
 * A uuid that names a story; user and profile ids use it too. Serializable, as the story and
 * content entities that hold it are.
 */
public final class StoryId implements Serializable {
    private final UUID uuid;

    public StoryId(UUID uuid) {
        this.uuid = uuid;
    }

    public static StoryId newId() {
        return new StoryId(UUID.randomUUID());
    }

    /**
     * Returns null for a null or malformed text.
     */
    public static StoryId fromString(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new StoryId(UUID.fromString(value));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static StoryId parse(String value) {
        return fromString(value);
    }

    public static StoryId of(String value) {
        return fromString(value);
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * A long made from the uuid's bits, for places that need a numeric id (adapter item ids).
     */
    public long getValue() {
        return uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoryId)) return false;
        return uuid.equals(((StoryId) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
