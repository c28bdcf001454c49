/*
 * Extends ActorModel with six style names, one for each button state: up, down, over, checked,
 * checked-over and disabled. Each is a plain string that stays null until its setter runs.
 */
package app.screen.model;

public class ButtonModel extends ActorModel {
    private String up;
    private String down;
    private String over;
    private String checked;
    private String checkedOver;
    private String disabled;

    public String getUp() {
        return up;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setCheckedOver(String checkedOver) {
        this.checkedOver = checkedOver;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setUp(String up) {
        this.up = up;
    }

    /**
     * Shows only the six state strings; it does not call super.toString(), so position, size and
     * other inherited fields are not printed.
     */
    @Override
    public String toString() {
        return "ButtonModel{" +
                "up='" + up + '\'' +
                ", down='" + down + '\'' +
                ", over='" + over + '\'' +
                ", checked='" + checked + '\'' +
                ", checkedOver='" + checkedOver + '\'' +
                ", disabled='" + disabled + '\'' +
                '}';
    }
}
