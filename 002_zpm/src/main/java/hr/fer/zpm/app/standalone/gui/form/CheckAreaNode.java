/*
 * Describes a node of the tree that checks whether values typed into key and alternate-key fields
 * can be accepted. Nodes are linked through parent and child references. Each node keeps its form
 * fields, a cyclic counter for moving focus among them, the status of its last dbCheck, and an
 * error flag. dbCheck returns one of the status constants below and stores it as the last status.
 * getErrorText then builds a message from that status when the error flag is raised. Value and key
 * pushes move data between levels of the tree, and lowerFlags clears change flags once the values
 * have been handled.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.db.wrapper.RowWrapper;

import java.sql.SQLException;
import java.util.List;

/**
 * Interface kojim se modelira node stabla na kojem se provjeravaju mogucnosti
 * unosa u key i alternativne kljuceve.
 */
public interface CheckAreaNode {

    /**
     * Stanje popunjenosti polja
     */
    static final int ALL_FILLED=2;
    /**
     * Results of checking how many of a node's fields hold values; CheckAreaUcNode compares the
     * result of checkEmpty against these to decide whether to query the database.
     */
    static final int ALL_EMPTY=0;
    static final int SOME_EMPTY=1;
    static final int NOT_EXIST=-1;

    /**
     * Zadnje stanje dbCheck statusa
     */
    static final int FOUND_ZERO=100;
    /**
     * dbCheck results, also kept as the last status. FOUND_ONE is 0, the statuses for empty,
     * partly empty and duplicate keys are negative, and the remaining outcomes are 100 and above.
     */
    static final int FOUND_MANY=101;
    /**
     * CheckAreaFreeNode.dbCheck always returns this value.
     */
    static final int FOUND_ONE=0;
    /**
     * Also returned by CheckAreaUcNode.dbCheck for a disabled node, whatever its fields hold.
     */
    static final int KEY_FIELDS_EMPTY=-1;
    static final int KEY_FIELDS_PARTIALY_EMPTY=-2;
    /**
     * Set by CheckAreaUcNode when a record with the entered key values is already in the table; it
     * is the only status for which that node builds error text.
     */
    static final int ALREADY_EXISTS=-3;
    static final int NEXT_FIELD_REDIRECTED=102;
    
	/**
	 * Vraca referencu na parent check area node
	 */
	public CheckAreaNode getParentCheckAreaNode();

    /**
     * Ubacuje novo dijete u ovoga parenta.
     *
     */
    public void addChildNode( CheckAreaNode node);

    /**
     * Setira parent check area nodea.
     */
    public void setParentCheckAreaNode( CheckAreaNode parent);

    /**
     * Ispisuje hijerarhiju prema dolje i sebe.
     * @param level kaze kojeg nivoa je bilo dijete
     */
    public void print( int level );

    /**
     * Ispisuje hijerarhiju prema dolje i sebe.
     */
    public void print();

    /**
     * Kaze da li ovaj check area node sadrzi dani form field.
     */
    public boolean containsFormField( FormField ff);

	/**
	 * Pokusava izaci iz ovog nodea prema danom obuhvatnom nodeu.
	 * @return CheckAreaNode u koji se prelazi
	 */
	public CheckAreaNode tryToEscape( CheckAreaNode enclosingNode) throws SQLException;

    /**
     * Getter
     * @return list of children of this node
     */
    public java.util.List getChildCheckAreaNodesList();

	/**
	 * Prenosi vrijednosti kljuca prema gore.
	 */
	public void pushKeyValuesUp();

    /**
     * Preuzima vrijednosti kljuca s nizih razina.
     */
    public void grabKeyValuesDown();

    /**
     * Vraca zadnje stanje u kojem je bio rezultat provjere dovoljnosti podataka.
     * @return trenutni status
     */
    public int getLastDbCheckStatus();

    /**
     * Upisuje stanje trenutne provjere dovoljnosti podataka.
     */
    public void setLastDbCheckStatus( int _newCheckStatus);

    /**
     * Kaze da li treba javiti gresku.
     * @return true/false
     */
    public boolean isErrorActionNeeded();

    /**
     * Postavlja ovu zastavicu.
     */
    public void setErrorActionNeeded(boolean przvarFlag);
    /**
     * Vraca sljedeci fokusibilni form field za trenutni skup vrijednosti.
     */
    public FormField getNextFormField();

    /**
     * Vraca ovog wrappera.
     */
    public RowWrapper getWrapper();

    /**
     * Vrate sadrzaj greske za aktualno stanje ovog nodea.
     */
    public String getErrorText();

    /**
     * Upisuje sljedeci form field kojem je dodjeljen fokus.
     */
    public void setNextFormField(FormField ff);

    /**
     * Inrcementira cyklicki counter za 1 gore. Ako overflowa onda ga vraca na nulu.
     */
    public void incrementCyclicCounter();

    /**
     * Daje form field na koji pokazuje cyclicni counter.
     */
    public FormField getCyclicFormField();

    /**
     * Resetira cyclicki counter.
     */
    public void resetCyclicCounter();

    /**
     * Vrsi provjeru u bazi podataka, da li postoji dani zapis (dan tracked ffieldovima).
     *
     */
    public int dbCheck() throws SQLException;

    /**
     * Kaze da li se radi o UPDATE operaciji.
     */
    public boolean isUpdateOperation();

    /**
     * Flag za to da li su vrijednosti u djeci promijenjene.
     */
    public boolean isChildCheckAreaValuesChanged();

    /**
     * Postavlja flag za to da li su vrijednosti u djeci promijenjene.
     * @param flag
     */
    public void setChildCheckAreaValuesChanged(boolean flag);

    /**
     * Ukljucuje ili iskljucuje echo polja za ovaj check area node i one ispod njega.
     */
    public void enableEchoFieldsAndUnder(boolean enabled);
    
    /**
     * Slaze listu cvorova za inspekciju.
     * @param f form field za koji se lista slaze
     */
    public void makeInspectionNodesList(FormField f);

    /**
     * Trazi zadnji form field.
     */
    public boolean findLastFormField(FormField ff);
    
    /**
     * Vraca prvi focusibilni form field u ovom checkarea nodeu.
     */
    public FormField getFirstFocusEnabledFormField();

    /**
     * Spusta zastavice promjene vrijednosti.
     */
    public void lowerFlags();
    
    /**
     * Da li je disabled cijeli ovaj checkAreaNode ili nije.
     */
    public boolean isCheckAreaNodeDisabled();
    
    /**
     * Postavlja flag za to da li je disabled cijeli ovaj checkAreaNode ili nije.
     */
    public void setCheckAreaNodeDisabled(boolean disabled);
    
    /**
     * Disabla ovaj check area node u svojem linku spram wrappera.
     * @param wr wrapper
     */
    public void disableCheckAreaNode(RowWrapper wr);
    
    /**
     * Enabla ovaj check area node u svojem linku spram wrappera.
     * @param wr wrapper
     */
    public void enableCheckAreaNode(RowWrapper wr);

    
    
}
