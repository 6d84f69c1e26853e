/*
 * Checks one unique constraint of a wrapper. It binds the wrapper's key fields to the form fields
 * that show them and, once every key field is filled, counts matching rows in the database to find
 * duplicates. populate must run first, because dbCheck, incrementCyclicCounter and printFirstPart
 * all read ffieldsList by key position. dbCheck stores its outcome in lastDbCheckStatus, and
 * getErrorText turns an ALREADY_EXISTS status into a message when the error flag is raised. During
 * UPDATE the primary constraint is not checked, while other constraints exclude the edited record
 * itself from the count.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.lang.reflect.Array;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Cvor CheckArea koji sadrzi polja kljuca wrappera
 * i provjerava u bazi postoji li vec zapis s upisanim vrijednostima.
 */
public class CheckAreaUcNode extends AbstractCheckAreaNode {

    /**Help Logger*/
    private static Logger canLogger= Logger.getLogger("CHECKAREANODE_LOGGER");

    /**
     * Flag za to da li je ovo primarni unique constraint ili nije.
     */
    protected boolean primaryUniqueConstraint=false;

    /**
     * UC cvor koji nije primarni.
     * @param parentNode
     * @param form
     * @param wrapper
     */
    public CheckAreaUcNode( CheckAreaNode parentNode, ClassicForm form, RowWrapper wrapper) {
        // Builds a node that is not the primary constraint, so during UPDATE it still checks for
        // duplicates.
        super(parentNode, form, wrapper );
    }

    /**
     * UC cvor sa zadanim flagom primarnosti.
     * @param parentNode
     * @param form
     * @param wrapper
     * @param primaryUniqueConstraint
     */
    public CheckAreaUcNode( CheckAreaNode parentNode, ClassicForm form, RowWrapper wrapper, boolean primaryUniqueConstraint){
        this(parentNode, form, wrapper);
        // When true, alreadyExists skips the duplicate check during UPDATE.
        this.primaryUniqueConstraint=primaryUniqueConstraint;
    }

    public boolean isPrimaryUniqueConstraint() {
        return primaryUniqueConstraint;
    }

    /**
     * Za svako polje iz skupa pkeva pogleda da li postoji neki field u glavnom formularu kojim
     * se prikazuje trenutno to polje. Ako da pridruzi ga tom keyfieldu. Ako ne ubaci null u list.
     * @param formFields formularska polja koja se ubacuju u svaki check area
     */
    public void populate(ArrayMap formFields) {
        // ffieldsList ends up index-aligned with the wrapper's key field array. Slot i holds the
        // first form field showing key field i, or null when no form field does. printFirstPart
        // and the null skip in incrementCyclicCounter depend on this alignment.
        WrapperField[] keywfields = wrapper.getPrimKeyFieldsArray();
        for (int i=0; i<keywfields.length; i++){
            boolean pronadjenFF=false;

            WrapperField keywf=keywfields[i];

            for(int j=0; j<formFields.size(); j++){
                FormField ff =(FormField)formFields.get(j);
                if (ff.getWrapperFieldsList().contains(keywf)){

                    ffieldsList.add(i, ff);
                    pronadjenFF=true;

                    break;
                }
            }

            // Kada nismo našli form field koji pokazuje wrapper field ubaci null u lista.
            if(!pronadjenFF) ffieldsList.add(i, null);
        }
    }

    public int dbCheck() throws SQLException {
        // A disabled node reports KEY_FIELDS_EMPTY without running a lookup and without changing
        // lastDbCheckStatus.
        if(isCheckAreaNodeDisabled()){
            canLogger.debug("      DISABLED dbcheck for UC "+toString());
            return KEY_FIELDS_EMPTY;
        }
        int emptyStatus=checkEmpty(ffieldsList);

        // Ako je status takav da su svi popunjeni
        if (emptyStatus==ALL_FILLED){

            canLogger.debug("Svi su atributi prim kljuca popunjeni");

            // Only a fully filled key is looked up; on a match the status is stored so
            // getErrorText can report it.
            if (alreadyExists()){
                lastDbCheckStatus=ALREADY_EXISTS;

                canLogger.debug("   Takav zapis vec postoji");
                return ALREADY_EXISTS;
            }

            // UPDATE operacija: kljuc se ne provjerava
            else if (isUpdateOperation()){
                canLogger.debug("   UPDATE operacija. Kljuc se ne mijenja. Ne treba provjera.");
                return FOUND_ZERO;
            }

            // nova operacija; takav zapis jos ne postoji
            else{
                lastDbCheckStatus=FOUND_ZERO;
                canLogger.debug("   Stvar je OK. Takav zapis jos uvijek ne postoji");
            }
            return FOUND_ZERO;
        }

        // Ako je status takav da su djelomicno popunjeni
        // nesto je rupa u kljucu, nista se ne provjerava
        else if (emptyStatus==SOME_EMPTY){
            // A key with gaps is not looked up at all.
            lastDbCheckStatus=KEY_FIELDS_PARTIALY_EMPTY;

            canLogger.debug("Nisu popunjeni svi atributi prim kljuca");
            return lastDbCheckStatus;
        }

        // Nije popunjeno niti jedno polje kljuca
        else{
            lastDbCheckStatus=KEY_FIELDS_EMPTY;

            canLogger.debug("Nije popunjen niti jedan atribut prim kljuca");
            return lastDbCheckStatus;
        }
    }

    /**
     * For an insert, the count of rows with the entered key decides the result. For an UPDATE of a
     * non-primary constraint, a second count excludes the edited record. For an UPDATE of the
     * primary constraint, no lookup is made and the result is false.
     */
    private boolean alreadyExists() throws SQLException {
        // The insert/update mode is taken from the parent node, not from this node.
        boolean isUpdate= getParentCheckAreaNode().isUpdateOperation();
        IntegerField i = new IntegerField();

        if (!isUpdate){

            // With an artificial master no lookup runs, so an insert is never reported as a
            // duplicate.
            if (form.isArtificialMaster()) {
                return false;            }


            // Counts rows in the table's select source that have the entered key values; any count
            // above zero means the key is taken.
            DbStatement.executeSelectIntoAndRelease( getSelectStatementCountKeys(wrapper.getTable().getSelectName()), new WrapperField[]{i});
            if (i.getIntValue()>0) {
                return true;
            }
            return false;
        }
        // Example: while editing the row with primary key 7, the value 'A' is entered. If one row
        // has 'A', the second count checks whether that row is row 7. A result of 1 means it is
        // row 7 itself, so there is no conflict; a result of 0 means the match is another row, and
        // the key is taken.
        if (isUpdate && !isPrimaryUniqueConstraint() ){

            DbStatement.executeSelectIntoAndRelease( getSelectStatementAlt(), new WrapperField[]{i});

            if (i.getIntValue()==0) {
                return false;
            }

            // The second count adds the edited record's current primary key to the same condition.
            DbStatement.executeSelectIntoAndRelease( getSelectStatementPrimAndAlt(), new WrapperField[]{i} );

            if (i.getIntValue()==1) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Upit koji broji zapise s trenutnim vrijednostima kljuca.
     * @return tekst upita
     */
    private String getSelectStatementAlt() {
        // Counts rows matching this constraint's key values only.
        return "SELECT COUNT(*) FROM " + getWrapper().getTable().getSelectName() +
        " WHERE " +
        buildCurrentPart() ;
    }

    /**
     * Counts rows matching both this constraint's key values and the edited record's primary key,
     * which tells the record itself apart from another row.
     */
    private String getSelectStatementPrimAndAlt() {
        return "SELECT COUNT(*) FROM " + getWrapper().getTable().getSelectName() +
        " WHERE " +
        buildCurrentPart() +" AND "+ buildPrimCurrentPart() ;
    }

    /**
     * Dohvaca tekst upita koji prebrojava koliko ima zapisa s vrijednostima
     * key atributa koje su upisane u pripadne form fieldove.
     */
    private String getSelectStatementCountKeys( String tabname ) {
        return "SELECT COUNT(*) FROM " + tabname +
        " WHERE " +
        buildCurrentPart();
    }

    /**
     * Bilda dio where statementa iz polja kljuca.
     * @return substring ovog u where statementu
     */
    private String buildCurrentPart() {
        // Joins one name=value term per key field with AND, using each wrapper field's quoted
        // formatted value. Example: key fields ID and CODE give "ID=<quoted ID> AND CODE=<quoted
        // CODE>".
        StringBuffer cond = new StringBuffer(100);
        WrapperField wfieldArray[] = wrapper.getPrimKeyFieldsArray();

            for (int i = 0; i < Array.getLength(wfieldArray); i++) {
                if (i > 0) cond.append(" AND ");

                // Dohvati wrapper field.
                WrapperField wf=wfieldArray[i];

                // Napravi where iz formatirane vrijednosti.
                cond.append(wf.getName());

                cond.append( "=" );
                cond.append( wf.getQuotedFormatted() );
            }

        return cond.toString();
    }

    /**
     * Dio where statementa iz trenutnih vrijednosti wrappera.
     */
    private String buildPrimCurrentPart() {
        // The wrapper builds this condition from its own current values; the two flags are passed
        // as they stand.
        return getWrapper().buildCurrentPart(false, true);
    }

    public final boolean containsFormField( FormField ff){
        return ffieldsList.contains(ff);
    }

    public void pushValueDown(WrapperField wf){}

    public void pushValueUp(WrapperField wf){}

    public void pushKeyValuesUp(){}

    /**
     * Sastavlja tekst za potrebe javljanja greske.
     * @return tekst greske
     */
    public String getErrorText(){
        // Text is produced only when the error flag is raised and the last check found a
        // duplicate; every other status gives null.
        if (isErrorActionNeeded()){

            switch (getLastDbCheckStatus()) {
                case ALREADY_EXISTS:
                    return errorAlreadyExists();
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * @return string za takvu situaciju
     */
    private String errorAlreadyExists() {
        // Lists each key field's long name with its current formatted value under a heading that
        // names the table's long name when it has one.
        StringBuffer error = new StringBuffer(100);
        WrapperField wfieldArray[] = wrapper.getPrimKeyFieldsArray();

        error.append("U tablici ");

        if (wrapper.getLongName()!=null)
            error.append("\n               "+wrapper.getLongName()+"\n");

        error.append("ve\u0107 postoji zapis s ");
        // The wording switches between plural and singular depending on how many key fields there
        // are.
        if (wfieldArray.length>1) error.append("vrijednostima koje ste upisali u polja\n");
        else error.append("vrijedno\u0161\u0107u koje ste upisali u polje\n");
        for (int i = 0; i < Array.getLength(wfieldArray); i++) {
            WrapperField wf = wfieldArray[i];
            error.append("\n        ");
            error.append(wf.getLongName());
            String pom = wf.getFormatted().trim();
            error.append("    :       ");
            // Trimmed values longer than 40 characters are cut; a 55-character value shows its
            // first 40 characters followed by "  ...".
            if (pom.length() > 40) {
                error.append(pom.substring(0, 40));
                error.append("  ...");
            }
            else error.append(pom);
        }
        return error.toString();
    }

    public void grabKeyValuesDown(){}

    public FormField getCyclicFormField(){
        return (FormField)ffieldsList.get(cyclicCounter);
    }

    public void incrementCyclicCounter(){
        // Same wrap-around walk as in the free node, but it also skips null slots, which are key
        // fields with no form field. If no slot qualifies, the counter returns to its starting
        // value.
        int enteredWithValue=cyclicCounter;
        cyclicCounter++;
        while (enteredWithValue!=cyclicCounter){
            if (cyclicCounter>=ffieldsList.size()) cyclicCounter=0;
            // Ako je null ide dalje.
            else if(getCyclicFormField()==null) cyclicCounter++;
            // Nevidljivo polje se preskace.
            else if(!getCyclicFormField().isVisible()) cyclicCounter++;
            else{
                // Vidljivo polje koje moze primiti fokus.
                if (getCyclicFormField().isFocusEnabled() ) break;
                cyclicCounter++;
            }
        }
    }

        /**
         * Ispisuje prvi redak za tu instancu.
         * @param level koliko ispisati razmaka ispred
         */
    protected void printFirstPart(int level) {
        // The heading line carries the wrapper's full path, and the key fields are listed one
        // level deeper.
        canLogger.debug(leveling(level)
            +"CheckAreaUcNode"
            +" ("+wrapper.getFullPathName()+")");

        canLogger.debug(leveling(level+1)+"keyfields:");
        WrapperField[] keywfields = wrapper.getPrimKeyFieldsArray();
        for (int i=0; i<keywfields.length; i++){
            WrapperField wf=keywfields[i];
            // Relies on populate having put slot i next to key field i; a null slot is printed as
            // NO FORM FIELD ATTACHED.
            FormField ff =(FormField)ffieldsList.get(i);
            canLogger.debug(leveling(level+2)+getWrapper().getName()+"."+wf.getName()+"="+(ff==null ? "NO FORM FIELD ATTACHED" : ff.getName()));
        }
    }

    public String toString() {
        return "CheckAreaUcNode:" + wrapper.getFullPathName();
    }


    public void lowerFlags() {
        canLogger.debug("Lowering flag for: "+wrapper.getFullPathName());

        // Clears the changed flag on every field of the wrapper, key or not.
        for (int i=0;i<wrapper.getWrapperFields().size();i++){
            ((WrapperField)wrapper.getWrapperFields().get(i)).setValueChanged(false);
        }
    }
}
