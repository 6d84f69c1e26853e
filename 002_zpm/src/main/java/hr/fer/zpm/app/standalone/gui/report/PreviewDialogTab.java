/*
 * Serves as the base of the report dialog tabs. It holds the owning frame, an optional long-job
 * thread and the selected report content. Subclasses supply the panel contents, property loading
 * and saving, the tab name and report creation. The base gives defaults for the OK label, OK
 * visibility, validation and finished message, and helpers for titled borders and per-frame
 * property names.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class PreviewDialogTab implements PrintProperties {

    protected ClassicFormFrame frame;
    /**
     * Stays null until setLongJobThread is called, and subclasses pass it on unchanged to the
     * report writer.
     */
    protected LongJobThread longJobThread = null;
        
    /**
     * These labels serve both as radio button texts and as stored property values, and the code
     * compares them with equals.
     */
    protected static final String REPORT_ALL_TUPLES = "Svi dohvaćeni zapisi";
    protected static final String REPORT_SINGLE_TUPLE = "Samo prikazani zapis";
    protected static final String DEFAULT_REPORT_CONTENT = REPORT_ALL_TUPLES;
    protected String reportContent = DEFAULT_REPORT_CONTENT;

    
    public PreviewDialogTab(ClassicFormFrame frame) {
        this.frame = frame;        
    }
              
    protected abstract void createAndShowReport() throws CustomException;
    
    protected abstract void populate(JPanel printPanel);  	
     
    protected abstract void loadProperties();
    
    protected abstract void saveProperties();
    
    protected abstract String getTabName();
       
    protected String getOkButtonLabel() {
         return "Prikaži izvještaj";    
    }        

    public boolean isOkButtonVisible() {
         return true;    
    }        
     
	/**
	 * Wraps an etched border with a title around 10 pixels of empty padding on the left and right,
	 * so the content is indented from the frame's edge.
	 */
	protected Border getTitledBorder(String title) {
        Border etched = BorderFactory.createEtchedBorder();
        Border empty = BorderFactory.createEmptyBorder(0,10,0,10);
        Border titled = BorderFactory.createTitledBorder(etched, title);
        return BorderFactory.createCompoundBorder(titled, empty);
    }
    
    /**
     * The frame turns a generic key into its own property name, so the same setting can differ
     * from one frame to another.
     */
    protected final String getPropName(String prop) {
        return frame.getPropertyName(prop);
    }

    /**
     * Accepts by default; subclasses return false to keep the dialog from going on.
     */
    protected boolean checkProperties() {
        return true;
        
    }

    /**
     * Null means no completion message is shown.
     */
    protected String getFinishedMessage() {
        return null;
    }

    public void setLongJobThread(LongJobThread longJobThread) {
    	this.longJobThread = longJobThread;
    }
    
}
