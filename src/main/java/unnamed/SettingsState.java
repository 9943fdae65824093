package unnamed;

/**
 * One row of table edge. Each field is one column; the seed code, the editor fragment and the
 * renderer call the same column by other names, so each of those names reads or writes that
 * field (the hole points, for instance, are saved by the editor as circle/capsule radius and
 * angle, and read back as offsets).
 */
public class SettingsState {
    private int id = -1;
    private int templateFlag;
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
    private float holeCirclePointX;
    private float holeCirclePointY;
    private int holeCapsuleWidth;
    private int holeCapsuleHeight;
    private float holeCapsulePointX;
    private float holeCapsulePointY;

    public int getId() { return id; }
    public int getIndex() { return id; }
    public void setId(int value) { id = value; }

    public int getTemplateFlag() { return templateFlag; }
    public void setTemplateFlag(int value) { templateFlag = value; }

    public String getBorderName() { return borderName; }
    public void setBorderName(String value) { borderName = value; }

    public boolean isPreset() { return isPreset; }
    public void setPreset(boolean value) { isPreset = value; }
    public void setBuiltIn(boolean value) { isPreset = value; }

    public String getColors() { return colors; }
    public String getColorsString() { return colors; }
    public void setColors(String value) { colors = value; }
    public void setBorderColors(String value) { colors = value; }
    public void setColorsString(String value) { colors = value; }

    public int getBorderStyleGroup() { return borderStyleGroup; }
    public int getPosX() { return borderStyleGroup; }
    public int getStyleRow() { return borderStyleGroup; }
    public void setBorderStyleGroup(int value) { borderStyleGroup = value; }
    public void setPosX(int value) { borderStyleGroup = value; }

    public int getBorderStyle() { return borderStyle; }
    public int getPosY() { return borderStyle; }
    public int getStyleColumn() { return borderStyle; }
    public void setBorderStyle(int value) { borderStyle = value; }
    public void setTemplateType(int value) { borderStyle = value; }
    public void setPosY(int value) { borderStyle = value; }

    public int getRunStyle() { return runStyle; }
    public int getCapsuleIndex() { return runStyle; }
    public int getAnimationMode() { return runStyle; }
    public void setRunStyle(int value) { runStyle = value; }
    public void setCapsuleIndex(int value) { runStyle = value; }

    public int getRunSpeed() { return runSpeed; }
    public void setRunSpeed(int value) { runSpeed = value; }

    public int getTopRadius() { return topRadius; }
    public int getRadiusTop() { return topRadius; }
    public void setTopRadius(int value) { topRadius = value; }

    public int getBottomRadius() { return bottomRadius; }
    public int getRadiusBottom() { return bottomRadius; }
    public void setBottomRadius(int value) { bottomRadius = value; }
    public void setRadius(int value) { bottomRadius = value; }

    public boolean isLink() { return isLink; }
    public void setLink(boolean value) { isLink = value; }
    public void setChecked(boolean value) { isLink = value; }

    public int getWidth() { return width; }
    public int getStrokeWidth() { return width; }
    public void setWidth(int value) { width = value; }
    public void setEdgeStyle(int value) { width = value; }

    public int getSpeed() { return speed; }
    public void setSpeed(int value) { speed = value; }
    public void setCornerFlag(int value) { speed = value; }

    public int getScreenPosition() { return screenPosition; }
    public int getScreenIndex() { return screenPosition; }
    public int getPathType() { return screenPosition; }
    public void setScreenPosition(int value) { screenPosition = value; }
    public void setScreenIndex(int value) { screenPosition = value; }
    public void setColorPaletteCount(int value) { screenPosition = value; }

    public int getScreenHolePosition() { return screenHolePosition; }
    public int getHoleIndex() { return screenHolePosition; }
    public int getSubType() { return screenHolePosition; }
    public void setScreenHolePosition(int value) { screenHolePosition = value; }
    public void setHoleIndex(int value) { screenHolePosition = value; }
    public void setBlurWidthDirection(int value) { screenHolePosition = value; }

    public int getWaterWidth() { return waterWidth; }
    public int getStyleA() { return waterWidth; }
    public void setWaterWidth(int value) { waterWidth = value; }
    public void setStarSides(int value) { waterWidth = value; }

    public int getWaterHeight() { return waterHeight; }
    public int getStyleB() { return waterHeight; }
    public void setWaterHeight(int value) { waterHeight = value; }
    public void setStarCorner(int value) { waterHeight = value; }

    public int getWaterTopRadius() { return waterTopRadius; }
    public int getWaterTop() { return waterTopRadius; }
    public int getStyleC() { return waterTopRadius; }
    public void setWaterTopRadius(int value) { waterTopRadius = value; }
    public void setWaterTop(int value) { waterTopRadius = value; }
    public void setStarSize(int value) { waterTopRadius = value; }

    public int getWaterBottomRadius() { return waterBottomRadius; }
    public int getWaterBottom() { return waterBottomRadius; }
    public int getStyleD() { return waterBottomRadius; }
    public void setWaterBottomRadius(int value) { waterBottomRadius = value; }
    public void setWaterBottom(int value) { waterBottomRadius = value; }
    public void setInnerRatio(int value) { waterBottomRadius = value; }

    public int getNotchTopWidth() { return notchTopWidth; }
    public int getStyleE() { return notchTopWidth; }
    public void setNotchTopWidth(int value) { notchTopWidth = value; }
    public void setNotchWidth(int value) { notchTopWidth = value; }

    public int getNotchBottomWidth() { return notchBottomWidth; }
    public int getStyleF() { return notchBottomWidth; }
    public void setNotchBottomWidth(int value) { notchBottomWidth = value; }

    public int getNotchHeight() { return notchHeight; }
    public int getStyleG() { return notchHeight; }
    public void setNotchHeight(int value) { notchHeight = value; }
    public void setNotchPosition(int value) { notchHeight = value; }

    public int getNotchTopRadius() { return notchTopRadius; }
    public int getStyleH() { return notchTopRadius; }
    public void setNotchTopRadius(int value) { notchTopRadius = value; }

    public int getNotchBottomRadius() { return notchBottomRadius; }
    public int getStyleI() { return notchBottomRadius; }
    public void setNotchBottomRadius(int value) { notchBottomRadius = value; }

    public int getHoleCircleSize() { return holeCircleSize; }
    public int getCircleSize() { return holeCircleSize; }
    public int getStyleJ() { return holeCircleSize; }
    public void setHoleCircleSize(int value) { holeCircleSize = value; }
    public void setCircleSize(int value) { holeCircleSize = value; }
    public void setHoleX(int value) { holeCircleSize = value; }

    public float getHoleCirclePointX() { return holeCirclePointX; }
    public float getOffsetX() { return holeCirclePointX; }
    public void setHoleCirclePointX(float value) { holeCirclePointX = value; }
    public void setCircleRadius(float value) { holeCirclePointX = value; }
    public void setHoleY(float value) { holeCirclePointX = value; }

    public float getHoleCirclePointY() { return holeCirclePointY; }
    public float getOffsetY() { return holeCirclePointY; }
    public void setHoleCirclePointY(float value) { holeCirclePointY = value; }
    public void setCircleAngle(float value) { holeCirclePointY = value; }
    public void setHoleRadius(float value) { holeCirclePointY = value; }

    public int getHoleCapsuleWidth() { return holeCapsuleWidth; }
    public int getCapsuleWidth() { return holeCapsuleWidth; }
    public int getStyleK() { return holeCapsuleWidth; }
    public void setHoleCapsuleWidth(int value) { holeCapsuleWidth = value; }
    public void setCapsuleWidth(int value) { holeCapsuleWidth = value; }
    public void setInfinityWidth(int value) { holeCapsuleWidth = value; }

    public int getHoleCapsuleHeight() { return holeCapsuleHeight; }
    public int getCapsuleHeight() { return holeCapsuleHeight; }
    public int getStyleL() { return holeCapsuleHeight; }
    public void setHoleCapsuleHeight(int value) { holeCapsuleHeight = value; }
    public void setCapsuleHeight(int value) { holeCapsuleHeight = value; }
    public void setInfinityHeight(int value) { holeCapsuleHeight = value; }

    public float getHoleCapsulePointX() { return holeCapsulePointX; }
    public float getScaleX() { return holeCapsulePointX; }
    public float getInnerOffsetX() { return holeCapsulePointX; }
    public void setHoleCapsulePointX(float value) { holeCapsulePointX = value; }
    public void setCapsuleRadius(float value) { holeCapsulePointX = value; }
    public void setInfinityTopRadius(float value) { holeCapsulePointX = value; }

    public float getHoleCapsulePointY() { return holeCapsulePointY; }
    public float getScaleY() { return holeCapsulePointY; }
    public float getInnerOffsetY() { return holeCapsulePointY; }
    public void setHoleCapsulePointY(float value) { holeCapsulePointY = value; }
    public void setCapsuleAngle(float value) { holeCapsulePointY = value; }
    public void setInfinityBottomRadius(float value) { holeCapsulePointY = value; }

    public float getStepSize() { return runSpeed; }
}
