/*
 * Holds integer codes for report units of measure, positioning types and drawing commands, shared
 * as interface constants.
 */
package hr.fer.zpm.app.standalone.gui.report;

/**
 * Konstante naredbi i mjernih jedinica za izvještaje.
 */
public interface ReportConstants {

    public static final int SPACE                  = -32000;
    /**
     * SPACES and LINES are aliases with the same values as SPACE and LINE, so code receiving these
     * values cannot tell the singular from the plural name.
     */
    public static final int SPACES                 = SPACE; 
    
    public static final int LINE                   = -32001;
    public static final int LINES                  = LINE;    
    
    public static final int INCHES                 = -32002; 
    
    // Tip pozicioniranja:
    public static final int RICHED_HORIZONTAL_POSITION = -32200;
    /**
     * Positioning types, positions and commands are each kept in their own numeric band, so each
     * code is unique within its group.
     */
    public static final int ABSOLUTE_COLUMN        = -32300;
    public static final int RELATIVE_COLUMN        = -32400; 
    
    
    // Položaj pozicije:
    public static final int ABSOLUTE_POSITION      = -32500;
    public static final int RELATIVE_POSITION      = -32501;
    
    // Komande:
    public static final int DRAW_STRING            = -33100;
    public static final int SET_POSITION           = -33200;
        
    public static final int DRAW_LINE              = -33300;
    public static final int DRAW_LAYOUT            = -33400;
}
