/*
 * Tracks whether a set of reference fields changed from one row to the next, so that a subclass
 * can print group-level elements only when the group changes. A subclass registers fields with add
 * inside initGroupBlock. It calls setNewRow once per row, which snapshots the field values,
 * compares them with the previous row and stores them as the new previous values. The two trigger
 * checks then report whether a change occurred, and the first row always counts as a change.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ReportGroupBlock<br/><br/>
 *
 * Jednostavan objekt za uvjetno tiskanje elemenata 
 * pri promjeni nekog podatka u n-torci ili skupu n-torki.
 */
abstract public class ReportGroupBlock {
    
    // Referentna polja te kopije njihovih prethodnih i tekucih vrijednosti.
    private List referentWrapperFields = new ArrayList(1);
    /**
     * The three lists run in parallel, so index i in each of them refers to the same registered
     * field.
     */
    private List oldWrapperFields = new ArrayList(1);
    private List currentWrapperFields = new ArrayList(1);

    private boolean isEqualAsPrevious = false;
    private boolean firstTimeCompare = true;
    private FreeReport report;
    
    /**
     * initGroupBlock runs inside the base constructor, before the subclass's own field
     * initializers, so it must not depend on subclass fields being set.
     */
    public ReportGroupBlock() { 
        initGroupBlock();
    }
    
    // Poziva se iz konstruktora.
    abstract public void initGroupBlock();
    
    public final void add(WrapperField wfield) {
        referentWrapperFields.add(wfield);       
        WrapperField wf1 = null;
        WrapperField wf2 = null;
        try {
            // Each field class needs an accessible no-argument constructor; if creation fails, the
            // stack trace is printed and the JVM exits.
            wf1 = (WrapperField)wfield.getClass().newInstance();
            wf2 = (WrapperField)wfield.getClass().newInstance();        
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(-1);
        }
        // The copies start as null and are filled only by setNewRow.
        wf1.setNull();
        wf2.setNull();
        oldWrapperFields.add(wf1);
        currentWrapperFields.add(wf2);       
    }
    
    public void beforeGroup() throws SQLException { return; }
    public void afterGroup() throws SQLException { return; }
    
    /**
     * Both trigger checks return the same value: true on the first row or when any reference field
     * changed.
     */
    protected final boolean groupCheckTriggerBefore() {
        if (!isEqualAsPrevious) 
            return true;       
        return false;    
    }
    
    protected final boolean groupCheckTriggerAfter() {
        if (!isEqualAsPrevious) 
            return true;       
        return false;    
    } 
       
    protected final void setNewRow() {
        WrapperField wfRef;
        WrapperField wfCurrent;
        WrapperField wfOld;
        
        for(int i=0;i<referentWrapperFields.size();i++) {
            wfRef = (WrapperField)referentWrapperFields.get(i);
            wfCurrent = (WrapperField)currentWrapperFields.get(i);
            // Snapshots the reference values so the comparison uses this row's data.
            wfCurrent.setValue(wfRef.getValue());           
        }
        isEqualAsPrevious = compare();
        // After the comparison, this row's reference values become the old values that the next
        // row is compared against.
        for (int i=0;i<referentWrapperFields.size();i++) {
            wfCurrent = (WrapperField)referentWrapperFields.get(i);
            wfOld = (WrapperField)oldWrapperFields.get(i);
            wfOld.setValue(wfCurrent.getValue());
        }                       
    }
    
    private boolean compare() {
        boolean areEqual = true;
        if (!firstTimeCompare) {
            WrapperField wfCurrent;
            WrapperField wfOld;
            for (int i=0;i<currentWrapperFields.size();i++) {
                wfCurrent = (WrapperField)currentWrapperFields.get(i);
                wfOld = (WrapperField)oldWrapperFields.get(i);
                // Any field with a non-zero compareTo result ends the loop. For example, with an
                // old row (1, x) and a current row (1, y), the second field differs, so the rows
                // count as unequal and both triggers return true.
                if (wfOld.compareTo(wfCurrent) != 0) {
                    areEqual = false;
                    break;
                }       
            }
        } else {   
            // On the first row there is nothing to compare with, so a change is always reported.
            firstTimeCompare = false;
            areEqual = false;
        }
        
        return areEqual;
    }
}
