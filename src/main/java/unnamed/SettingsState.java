/*
 * A plain mutable holder for one stored row, with a getter and setter for each column. A new
 * object starts with id -1, empty strings for the two text fields, false for the two flags and 0
 * for every number. getStepSize has no field of its own and reads runSpeed.
 */
package unnamed;

/**
 * One row of table edge. Each field is one column, read and written through the accessors named
 * after it.
 */
public class SettingsState {
    /**
     * A new object has id -1 until setId runs.
     */
    private int id = -1;
    private int templateFlag;
    /**
     * borderName and colors start as empty strings, but their setters accept null and store it.
     */
    private String borderName = "";
    private boolean isPreset;
    private String colors = "";
    private int borderStyleGroup;
    private int borderStyle;
    private int runStyle;
    private int runSpeed;
    private int topRadius;
    private int bottomRadius;
    private boolean isLink;
    private int width;
    private int speed;
    private int screenPosition;
    private int screenHolePosition;
    private int waterWidth;
    private int waterHeight;
    private int waterTopRadius;
    private int waterBottomRadius;
    private int notchTopWidth;
    private int notchBottomWidth;
    private int notchHeight;
    private int notchTopRadius;
    private int notchBottomRadius;
    private int holeCircleSize;
    /**
     * The hole positions are floats, while all the sizes and radii are ints.
     */
    private float holeCirclePointX;
    private float holeCirclePointY;
    private int holeCapsuleWidth;
    private int holeCapsuleHeight;
    private float holeCapsulePointX;
    private float holeCapsulePointY;

    /**
     * No accessor checks its value: negative numbers and null strings are stored as given.
     */
    public int getId() { return id; }
    public void setId(int value) { id = value; }

    public int getTemplateFlag() { return templateFlag; }
    public void setTemplateFlag(int value) { templateFlag = value; }

    public String getBorderName() { return borderName; }
    public void setBorderName(String value) { borderName = value; }

    /**
     * Because of the is-prefixed getter and the set-prefixed setter, Kotlin callers see this pair
     * as one property, isPreset, and likewise isLink below.
     */
    public boolean isPreset() { return isPreset; }
    public void setPreset(boolean value) { isPreset = value; }

    public String getColors() { return colors; }
    public void setColors(String value) { colors = value; }

    public int getBorderStyleGroup() { return borderStyleGroup; }
    public void setBorderStyleGroup(int value) { borderStyleGroup = value; }

    public int getBorderStyle() { return borderStyle; }
    public void setBorderStyle(int value) { borderStyle = value; }

    public int getRunStyle() { return runStyle; }
    public void setRunStyle(int value) { runStyle = value; }

    public int getRunSpeed() { return runSpeed; }
    public void setRunSpeed(int value) { runSpeed = value; }

    public int getTopRadius() { return topRadius; }
    public void setTopRadius(int value) { topRadius = value; }

    public int getBottomRadius() { return bottomRadius; }
    public void setBottomRadius(int value) { bottomRadius = value; }

    public boolean isLink() { return isLink; }
    public void setLink(boolean value) { isLink = value; }

    public int getWidth() { return width; }
    public void setWidth(int value) { width = value; }

    public int getSpeed() { return speed; }
    public void setSpeed(int value) { speed = value; }

    public int getScreenPosition() { return screenPosition; }
    public void setScreenPosition(int value) { screenPosition = value; }

    public int getScreenHolePosition() { return screenHolePosition; }
    public void setScreenHolePosition(int value) { screenHolePosition = value; }

    public int getWaterWidth() { return waterWidth; }
    public void setWaterWidth(int value) { waterWidth = value; }

    public int getWaterHeight() { return waterHeight; }
    public void setWaterHeight(int value) { waterHeight = value; }

    public int getWaterTopRadius() { return waterTopRadius; }
    public void setWaterTopRadius(int value) { waterTopRadius = value; }

    public int getWaterBottomRadius() { return waterBottomRadius; }
    public void setWaterBottomRadius(int value) { waterBottomRadius = value; }

    public int getNotchTopWidth() { return notchTopWidth; }
    public void setNotchTopWidth(int value) { notchTopWidth = value; }

    public int getNotchBottomWidth() { return notchBottomWidth; }
    public void setNotchBottomWidth(int value) { notchBottomWidth = value; }

    public int getNotchHeight() { return notchHeight; }
    public void setNotchHeight(int value) { notchHeight = value; }

    public int getNotchTopRadius() { return notchTopRadius; }
    public void setNotchTopRadius(int value) { notchTopRadius = value; }

    public int getNotchBottomRadius() { return notchBottomRadius; }
    public void setNotchBottomRadius(int value) { notchBottomRadius = value; }

    public int getHoleCircleSize() { return holeCircleSize; }
    public void setHoleCircleSize(int value) { holeCircleSize = value; }

    public float getHoleCirclePointX() { return holeCirclePointX; }
    public void setHoleCirclePointX(float value) { holeCirclePointX = value; }

    public float getHoleCirclePointY() { return holeCirclePointY; }
    public void setHoleCirclePointY(float value) { holeCirclePointY = value; }

    public int getHoleCapsuleWidth() { return holeCapsuleWidth; }
    public void setHoleCapsuleWidth(int value) { holeCapsuleWidth = value; }

    public int getHoleCapsuleHeight() { return holeCapsuleHeight; }
    public void setHoleCapsuleHeight(int value) { holeCapsuleHeight = value; }

    public float getHoleCapsulePointX() { return holeCapsulePointX; }
    public void setHoleCapsulePointX(float value) { holeCapsulePointX = value; }

    public float getHoleCapsulePointY() { return holeCapsulePointY; }
    public void setHoleCapsulePointY(float value) { holeCapsulePointY = value; }

    /**
     * This returns runSpeed widened to float, so setRunSpeed also changes it; runSpeed 3 gives
     * 3.0.
     */
    public float getStepSize() { return runSpeed; }
}
