/*
 * Holds a form's non-key ("free") fields for one wrapper as a node of the check-area tree. It
 * never queries the database, reports no error and ignores value pushes, so its job is to own the
 * field list that focus cycling walks. addFreeFields fills ffieldsList from the form's fields;
 * after that, incrementCyclicCounter and getCyclicFormField step through that list using the
 * inherited cyclicCounter.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Cvor CheckArea kojim se predstavljaju,
 * tj. sadrze "slobodna" polja (polja koja nisu dio kljuca, tj. BILO KAKVA polja).
 * Nema mu sto napraviti, tako da vecina metoda ne radi nista.
 */
public class CheckAreaFreeNode extends AbstractCheckAreaNode {

    /**Help Logger*/
    private static Logger canLogger= Logger.getLogger("CHECKAREANODE_LOGGER");

    public CheckAreaFreeNode( CheckAreaNode parentNode, ClassicForm form,RowWrapper wrapper) {
        super(parentNode,form, wrapper );
    }

    /**
     * Always returns 0, the value of CheckAreaNode.FOUND_ONE, so a free node never reports a
     * missing or duplicate record.
     */
    public int dbCheck() throws SQLException {
        return 0;
    }

    public final boolean containsFormField( FormField ff){
        if (ffieldsList.contains(ff)) return true;
        return false;
    }

    public void pushValueDown(WrapperField wf){}

    public void pushValueUp(WrapperField wf){}

    public void pushKeyValuesUp(){}

    public String getErrorText(){ return null; }

    public void grabKeyValuesDown(){}

    public void incrementCyclicCounter(){
        // Remembers the start index. The loop stops at the first visible, focus-enabled field
        // after it, or back at the start if none qualifies, so the starting field itself is never
        // re-tested. Example: with 3 fields and counter 0, indexes 1 and 2 are tried, then 3 wraps
        // to 0 and the loop ends there.
        int enteredWithValue=cyclicCounter;
        cyclicCounter++;
        while (enteredWithValue!=cyclicCounter){
            if (cyclicCounter>=ffieldsList.size()) {
                cyclicCounter=0;
                continue;
            }
            if (getCyclicFormField().isVisible() && getCyclicFormField().isFocusEnabled() ) break;
            cyclicCounter++;
        }
    }

    public FormField getCyclicFormField(){
        // Assumes cyclicCounter is inside the list; incrementCyclicCounter keeps it there by
        // wrapping to 0 at the list size.
        return (FormField)ffieldsList.get(cyclicCounter);
    }

    /**
     * Dodaje sva "slobodna" polja iz formFields koja prikazuju atribute wrappera koji nisu dio kljuca,
     * te polja koja nisu vezana uz stupac baze, a pripadaju ovom wrapperu.
     * @param formFields formularska polja koja se ubacuju u svaki check area
     */
    protected void addFreeFields(ArrayMap formFields) {
        // Each form field is tested against every wrapper field. Key, foreign-key and unbound (no
        // database field) wrapper fields are skipped, and the first match adds the form field and
        // ends the inner scan.
        for (int i=0;i<formFields.size();i++){
            FormField ff=(FormField)formFields.get(i);
            for(int j=0;j<wrapper.getWrapperFields().size();j++){
                WrapperField wf=(WrapperField)wrapper.getWrapperFields().get(j);
                if (wf.getDbField()==null) continue;
                if (wf.getDbField().isPartOfPrimaryKey()) continue;
                if (wf.getDbField().isPartOfForeignKey()) continue;

                if (ff.getWrapperFieldsList().contains(wf)){
                    ffieldsList.add(ff);
                    break;
                }
            }
            // A form field whose wrapper field has no database column is also kept when that
            // wrapper field belongs to this wrapper, so unbound fields of this record join focus
            // cycling.
            if (ff.getWrapperField().getDbField()==null && ff.getWrapperField().getWrapper()==wrapper){
                ffieldsList.add(ff);
            }
        }
    }

    public void lowerFlags() {

    }

    /**
     * Ispisuje prvi redak za tu instancu.
     * @param level koliko ispisati razmaka ispred
     */
    protected void printFirstPart(int level) {
        canLogger.debug(leveling(level)
            +"CheckAreaFreeNode");

        canLogger.debug(leveling(level+1)+"freefields:");
        // Logs one line per free field as wrapper.field=formField, indented one level below the
        // heading.
        for (int i=0;i<ffieldsList.size();i++){
            FormField ff=(FormField)ffieldsList.get(i);
            WrapperField wf=ff.getWrapperField();
            canLogger.debug(leveling(level+2)+wf.getWrapper().getName()+"."+wf.getName()+"="+ff.getName());
        }
    }

    public String toString() {
        StringBuffer res = new StringBuffer(100);
        res.append("CheckAreaFreeNode");

        return res.toString();
    }

}
