/*
 * Lists and edits held-teaching rows in a grid whose query, defaults and follow-up inserts all
 * depend on a subject key read from three form fields passed in by the caller. The wrapper built
 * in setDefaultWrapper overrides join and foreign-key logic so the grupaZaNastPredGlava parent is
 * outer-joined and tied to the row through the link table of OdrzanaNastavaPredWrapper, and
 * openMainCursor and afterQueryCheck further narrow the query to the group chosen in the frame's
 * "grupaZaNastPredGlava" form. Lifecycle hooks fill the week number and defaults before insert,
 * call chkPreklapanjeNastave when time or place fields change, can add a single performer and
 * group after insert, and refuse deletes that would touch subjects outside the user's reach. The
 * frame must be an OdrzanaNastavaMDFrame holding the forms named "grupaZaNastPredGlava",
 * "odrzanaNastavaOsobaLista" and "odrzanaNastavaGrupaZaNastPredLista".
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.OdrzanaNastavaMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.IzvodjacWrapper;
import isvu.db.wrapper.basic.TjedanNastavaWrapper;
import isvu.db.wrapper.nasplan.GrupaZaNastPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaGrupaZaNastPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaOsobaWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OdrzanaNastavaListaForm extends GridForm {

    /**
     * The same object that setDefaultWrapper passes to setWrapper, kept with its concrete type so
     * its subfields can be reached without casts.
     */
    protected OdrzanaNastavaWrapper odrzanaNastava;

    /**
     * Supplies sifPred: it filters the teaching-kind combo, is passed to chkPreklapanjeNastave, is
     * copied into each new row and keys the performer and group lookups in afterInsertRow.
     */
    protected FormField ffWithSifPred;

    /**
     * Supplies rbrIzvedba, used with ffWithSifPred wherever the subject key is copied into a row
     * or into a lookup query.
     */
    protected FormField ffWithRbrIzvedba;

    /**
     * Supplies rbrKompIzvPred, the third part of the subject key, used in the same places as the
     * other two fields.
     */
    protected FormField ffWithRbrKompIzvPred;

    /**
     * The three key fields are stored before setDefaultFormFields runs, because that method hands
     * ffWithSifPred to the teaching-kind combo; the wrapper is built before any form field,
     * because every field binds to one of its subfields.
     */
    public OdrzanaNastavaListaForm(FormFrame frame, String title, FormField ffWithSifPred, FormField ffWithRbrIzvedba,
                                   FormField ffWithRbrKompIzvPred) {
        super(frame, title);
        this.ffWithSifPred = ffWithSifPred;
        this.ffWithRbrIzvedba = ffWithRbrIzvedba;
        this.ffWithRbrKompIzvPred = ffWithRbrKompIzvPred;
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

        checkAreaTreeInit();
        // This path is the group-header entry of the attach pattern, the same parent that
        // checkForKeys skips.
        disableCheckAreaNode("/odrzanaNastava/grupaZaNastPredGlava");
    }

    /**
     * Takes the query that the QBE manager builds from the current search values and rewrites it
     * as plain text before opening the cursor. String.replace leaves the query untouched when the
     * exact text is not found, so these rewrites depend on the spacing and wording of the
     * generated SQL and of addJoinWherePart.
     */
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // grupaZaNastPredGlava se spaja kao OUTER
        String qbe = wrapper.getQBEManager().makeQuery(intoObjects, true);
        // Turns the group header into an OUTER join in the FROM list, so rows with no matching
        // group still come back.
        String newQBE = qbe.replace(", grupaZaNastPredGlava WHERE", ", OUTER grupaZaNastPredGlava WHERE");

        // Reads the current row of the frame's group-header form; when it holds no sifPred, the
        // query keeps only the outer join.
        GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper) ((FreeForm) frame.getForm("grupaZaNastPredGlava")).getWrapper();
        if (!gw.sifPred.isNull()) {
            // Puts the quoted key of the selected group in place of the three header columns
            // wherever they close a parenthesised list.
            newQBE = newQBE.replace(" grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, " +
                            "grupaZaNastPredGlava.rbrKompIzvPred)",
                    gw.sifPred.getQuotedFormatted() + ", " + gw.rbrIzvedba.getQuotedFormatted() + ", "
                            + gw.rbrKompIzvPred.getQuotedFormatted() + ")");
            // Extends the last condition written by addJoinWherePart with the selected group's
            // three key columns, so the outer join matches only that group.
            newQBE = newQBE.replace("AND grupaZaNastPredGlava.rbrElUstNast = odrzanaNastava.rbrElUstNast",
                    "AND grupaZaNastPredGlava.rbrElUstNast = odrzanaNastava.rbrElUstNast " +
                            "AND grupaZaNastPredGlava.sifPred = "
                            + gw.sifPred.getQuotedFormatted() + " AND grupaZaNastPredGlava.rbrIzvedba = "
                            + gw.rbrIzvedba.getQuotedFormatted()
                            + " AND grupaZaNastPredGlava.rbrKompIzvPred = "
                            + gw.rbrKompIzvPred.getQuotedFormatted());
        }
        dbcursor.openAndRelease(newQBE, inputWrapperFields);
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches five parent wrappers; setFetchFields below names the same five, so a parent
        // added here must also be added there to be fetched.
        rwec.setAttachPattern("/odrzanaNastava/dvorana|/odrzanaNastava/grupaZaNastPredGlava" +
                "|/odrzanaNastava/vrNastVU/vrNast|/odrzanaNastava/kategorijaNastava" +
                "|/odrzanaNastava/tjedanNastava");
        setWrapper(odrzanaNastava = new OdrzanaNastavaWrapper(rwec) {
            // For a correlated query under the group header, joins on sifVU, on akGodina against
            // akGodinaIzvKom and on rbrElUstNast, and matches the subject key through an EXISTS on
            // the link table instead of columns of this row. Any other master uses the inherited
            // join.
            protected String getCorrelationJoinWherePart(RowWrapper masterwrapper, RowWrapper cqWrapper) {
                if (masterwrapper.getName().equals("grupaZaNastPredGlava")) {
                    // Created only to read the link table's select name.
                    OdrzanaNastavaPredWrapper opw = new OdrzanaNastavaPredWrapper();

                    return "grupaZaNastPredGlava.sifVU = odrzanaNastava.sifVU AND " +
                            "grupaZaNastPredGlava.akGodina = odrzanaNastava.akGodinaIzvKom AND " +
                            "grupaZaNastPredGlava.rbrElUstNast = odrzanaNastava.rbrElUstNast AND " +
                            "EXISTS (SELECT 1 FROM " + opw.getTableSelectName().trim() + " op  " +
                            "WHERE op.sifOdrzanaNastava = odrzanaNastava.sifOdrzanaNastava " +
                            "AND op.sifPred = grupaZaNastPredGlava.sifPred " +
                            "AND op.rbrIzvedba = grupaZaNastPredGlava.rbrIzvedba " +
                            "AND op.rbrKompIzvPred = grupaZaNastPredGlava.rbrKompIzvPred)";
                }
                return super.getCorrelationJoinWherePart(masterwrapper, cqWrapper);
            }

            // For the group header, appends only the three column equalities and returns without
            // calling super, so no default foreign-key join is added for it. The final condition
            // here is the exact text that openMainCursor searches for; changing one requires
            // changing the other.
            protected void addJoinWherePart(StringBuffer wherePart, RowWrapper subwrapper, ForeignKey fk) {
                if (subwrapper.getName().equals("grupaZaNastPredGlava")) {
                    wherePart.append(" AND grupaZaNastPredGlava.sifVU = odrzanaNastava.sifVU AND " +
                            "grupaZaNastPredGlava.akGodina = odrzanaNastava.akGodinaIzvKom AND " +
                            "grupaZaNastPredGlava.rbrElUstNast = odrzanaNastava.rbrElUstNast");
                    return;
                }
                super.addJoinWherePart(wherePart, subwrapper, fk);
            }
            
            // provjera stranih ključeva bez grupaZaNastPredGlava
            protected boolean checkForKeys(DbField df) throws NoSuchElementException, SQLException {
		        for (int i= 0; i < parentWrappers.size(); i++) {
		            RowWrapper parentWrapper= (RowWrapper)parentWrappers.get(i);
		            
		            if (parentWrapper instanceof GrupaZaNastPredGlavaWrapper){
		            	continue;
		            }
		            
		            String fkName= (String)parentWrapperForKeys.get(i);
		            ForeignKey fk= table.getForKey(fkName);
		            if (!fk.contains(df.getName()))
		                continue;
		            List pairs= fk.getPairs();
		            List pkeys= new ArrayList();
		            
		            int full= pickValues(pairs, pkeys);
		            if (full == 2 || full == 1) {
		                boolean fetched=false;
		                
		                if (full == 2) {
		                    parentWrapper.setPrimKey(pkeys);
		                
		                    // With parent locking on, the fetch runs at repeatable-read isolation,
		                    // and isolation is set back to dirty read right after it.
		                    if (isParentLocking())
		                        getDatabaseToolkit().getDatabaseProvider().setIsolationToRepeatableRead(getConnection());
		                    
		                    fetched= parentWrapper.fetchRest();
		                    
		                    if (isParentLocking())
		                        getDatabaseToolkit().getDatabaseProvider().setIsolationToDirtyRead(getConnection());
		                    
		                    if (fetched)
		                        return true;
		                }
		                
                    // Empties the parent so that after setPrimKey it holds only the picked key
                    // values while its own parents are checked.
                    ArrayMap wrapperWrapperFields= parentWrapper.getWrapperFields();
                    for (int j= 0; j < wrapperWrapperFields.size(); j++)
                        ((WrapperField)wrapperWrapperFields.get(j)).setNull();

                    // provjera referencijalnog integriteta roditelja roditeljskog wrappera
                    parentWrapper.setPrimKey(pkeys);
                        
                    // For each grandparent, sets the grandparent's key from the parent's
                    // foreign-key values and runs checkRefInt on the field named first in that
                    // key; a single failure makes the whole check fail.
                    for(int j= 0; j < parentWrapper.getParentWrappers().size(); j++){
                    	RowWrapper parentParentWrapper= (RowWrapper)parentWrapper.getParentWrappers().get(j);
                    	
                    	String fkNameForParentWrapper=(String)parentWrapper.getParentWrapperForKeys().get(j);
                    	ForeignKey parentFk=parentWrapper.getTable().getForKey(fkNameForParentWrapper);
                    	List pairs2=parentFk.getPairs();
                    	List pkeys2= new ArrayList();
                    	           
			            parentWrapper.pickValues(pairs2, pkeys2); //dohvatilo bi sva polja, a treba samo prvo
			            // Only the first key pair is needed, because checkRefInt is given a single
			            // field of the parent.
			            String prvoPoljeIzParentFk=((KeyPair)pairs2.get(0)).getFirstKey();
			            parentParentWrapper.setPrimKey(pkeys2);
			            
			            boolean rezultat=parentWrapper.checkRefInt(parentWrapper.getWrapperField(prvoPoljeIzParentFk));
			            if (!rezultat)
			            	return false;
                    }
                    
                    // Clears the parent again so the values picked for the grandparent check do
                    // not stay behind.
                    for (int j= 0; j < wrapperWrapperFields.size(); j++)
                        ((WrapperField)wrapperWrapperFields.get(j)).setNull();
                    

		                // A branch-2 key that did not fetch fails even when every grandparent
		                // check passed; branch 1 moves on to the next parent.
		                if (full == 2 && !fetched)
		                    return false;
		                
		            } else if (full == 0) {
		                parentWrapper.clearWrapperFields();
		            }
		        }
		        return true;
		    }
        });
        System.out.println(wrapper.getWrapperTree());

        // Orders the grid by the combined start timestamp.
        odrzanaNastava.setOrderBy(new WrapperField[]{odrzanaNastava.vrijemeOdrzavanja});
        // Fetches the main row together with the five parents listed in the attach pattern.
        setFetchFields(new Object[]{odrzanaNastava, odrzanaNastava.grupaZaNastPredGlava,
                odrzanaNastava.vrNastVU.vrNast, odrzanaNastava.dvorana, odrzanaNastava.kategorijaNastava,
                odrzanaNastava.tjedanNastava});
    }

    /**
     * Builds the grid columns, each bound to one subfield of odrzanaNastava; the extra boolean
     * arguments to addFormField are interpreted by GridForm.
     */
    public void setDefaultFormFields() {
        FormField sifOdrzanaNastavaFF = new TextFormField("F.sifOdrzanaNastava", "Šifra održane nastave",
                "", 0, this);
        addFormField(sifOdrzanaNastavaFF, odrzanaNastava.sifOdrzanaNastava, false);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13,
                this);
        addFormField(sifVUFF, odrzanaNastava.sifVU);

        FormField akGodinaIzvKomFF = new TextFormField("F.akGodinaIzvKom", "Ak. godina", "", 10,
                this);
        addFormField(akGodinaIzvKomFF, odrzanaNastava.akGodinaIzvKom);

        // Stored values 1 and 2 are shown as "Zimski" and "Ljetni"; setTjedanNastava uses the
        // stored number to look up the week.
        String[] valuesRbrElUstNast = {"1", "2"};
        String[] displayValuesRbrElUstNast = {"Zimski", "Ljetni"};
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast",
                "Semestar", "", 7, valuesRbrElUstNast, displayValuesRbrElUstNast, null, true, this);
        addFormField(rbrElUstNastFF, odrzanaNastava.rbrElUstNast);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave",
                "", 2, this);
        addFormField(oznElUstNastFF, odrzanaNastava.oznElUstNast, false, true);


        // vrste nastave ograničene na one koje predmet nudi
        ComboBoxFormField oznVrNastFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.oznVrNast", "Vrsta nastave", "", 5, odrzanaNastava.vrNastVU.vrNast.oznVrNast,
                odrzanaNastava.vrNastVU.vrNast.nazVrNast, false, true,
                new WrapperField[]{odrzanaNastava.vrNastVU.vrNast.nazVrNast}, new String[]{"ASC"}, null, this,
                ffWithSifPred, "oznVrNast IN (SELECT oznVrNast FROM optPred WHERE sifPred = --value--)");
        // The choices depend on ffWithSifPred, which is why the constructor stores that field
        // before this method runs.
        addFormField(oznVrNastFF, odrzanaNastava.oznVrNast);

        FormField datumOdrzavanjaFF = new TextFormField("F.datumOdrzavanja", "Datum", "", 10,
                this);
        addFormField(datumOdrzavanjaFF, odrzanaNastava.datumOdrzavanja);
        // Date, hour and minute are set editable for input, update and query explicitly, since
        // afterFieldInsert and setTjedanNastava react to them.
        datumOdrzavanjaFF.setInputEnabled(true);
        datumOdrzavanjaFF.setUpdateEnabled(true);
        datumOdrzavanjaFF.setQueryEnabled(true);

        // Twenty-four hours whose list opens at 8 and wraps from 24 back to 1 through 7, so the
        // drop-down starts with the morning hours.
        String[] valuesSat = {"8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24",
                "1", "2", "3", "4", "5", "6", "7"};
        String[] displayValuesSat = {"8h", "9h", "10h", "11h", "12h", "13h", "14h", "15h", "16h", "17h", "18h", "19h", "20h",
                "21h", "22h", "23h", "24h", "1h", "2h", "3h", "4h", "5h", "6h", "7h"};
        FormField satOdrzavanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.satOdrzavanja",
                "Sat početka nastave", "", 3, valuesSat, displayValuesSat, null, false, this);
        addFormField(satOdrzavanjaFF, odrzanaNastava.satOdrzavanja);
        satOdrzavanjaFF.setInputEnabled(true);
        satOdrzavanjaFF.setUpdateEnabled(true);
        satOdrzavanjaFF.setQueryEnabled(true);


        // Start minutes are limited to quarter hours.
        String[] valuesMinuta = {"00", "15", "30", "45"};
        String[] displayValuesMinuta = {"00", "15", "30", "45"};

        FormField minutaOdrzavanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.minutaOdrzavanja",
                "Minuta početka nastave", "", 3, valuesMinuta, displayValuesMinuta, "15", false, this);
        addFormField(minutaOdrzavanjaFF, odrzanaNastava.minutaOdrzavanja);
        minutaOdrzavanjaFF.setInputEnabled(true);
        minutaOdrzavanjaFF.setUpdateEnabled(true);
        minutaOdrzavanjaFF.setQueryEnabled(true);

        // afterFieldInsert casts this field's wrapper field to TimestampField, so it must stay
        // bound to a timestamp column.
        FormField vrijemeOdrzavanjaFF = new TextFormField("F.vrijemeOdrzavanja", "Vrijeme održavanja", "", 10, this);
        addFormField(vrijemeOdrzavanjaFF, odrzanaNastava.vrijemeOdrzavanja, false, true);

        FormField trajanjeNastaveFF = new TextFormField("F.trajanjeNastave", "Trajanje (školski sati)", "", 7,
                this);
        addFormField(trajanjeNastaveFF, odrzanaNastava.trajanjeNastave);

        FormField rbrTjedanFF = new TextFormField("F.rbrTjedan", "Rbr. tjedan", "", 4,
                this);
        addFormField(rbrTjedanFF, odrzanaNastava.rbrTjedan);

        // The week number is filled only by setTjedanNastava from the date, so users cannot type
        // it on insert or update.
        rbrTjedanFF.setInputEnabled(false);
        rbrTjedanFF.setUpdateEnabled(false);

        DvoranaWrapper dvorana = new DvoranaWrapper();
        // Halls are limited to those whose sifVU equals Globals.temUstanova.sifOrgJed, a value
        // read once when the form is built.
        ComboBoxFormField sifDvoranaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.sifDvorana", "Dvorana", "", 15,
                odrzanaNastava.dvorana.sifDvorana, odrzanaNastava.dvorana.oznDvorana, true, true,
                new WrapperField[]{odrzanaNastava.dvorana.oznDvorana}, new String[]{"ASC"},
                "SELECT sifDvorana FROM " + dvorana.getTableSelectName() + " WHERE sifVU = " +
                        Globals.temUstanova.sifOrgJed.getQuotedFormatted(), this, null, null);

        addFormField(sifDvoranaFF, odrzanaNastava.sifDvorana);


        FormField opisMjestoFF = new TextFormField("F.opisMjesto", "Opis mjesta", "", 10, this);
        addFormField(opisMjestoFF, odrzanaNastava.opisMjesto);

        ComboBoxFormField sifKategorijaNastavaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.sifKategorijaNastava", "Kategorija nastave", "", 10, odrzanaNastava.kategorijaNastava.sifKategorijaNastava,
                odrzanaNastava.kategorijaNastava.opisKategorijaNastava, null, false, true,
                new WrapperField[]{odrzanaNastava.kategorijaNastava.sifKategorijaNastava}, new String[]{"ASC"}, null, this);
        addFormField(sifKategorijaNastavaFF, odrzanaNastava.sifKategorijaNastava);


        // The D/N values and the yes/no icons are shared by the two flag combos below, both of
        // which pass "N".
        String[] valuesDN = {"D", "N"};
        String[] displayValuesDN = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField oznENastavaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznENastava",
                "E nastava?", "", 3, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(oznENastavaFF, odrzanaNastava.oznENastava);

        // The original/repeated flag passes "O".
        String[] valuesOrigNastava = {"O", "R"};
        String[] displayValuesOrigNastava = {"Originalna", "Repetitivna"};
        FormField origNastavaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.origNastava",
                "Orig./repet. nastava", "", 3, valuesOrigNastava, displayValuesOrigNastava, "O", false, this);
        addFormField(origNastavaFF, odrzanaNastava.origNastava);

        FormField oznIsplacenaSredstvaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznIsplacenaSredstva",
                "Zaključana?", "", 3, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(oznIsplacenaSredstvaFF, odrzanaNastava.oznIsplacenaSredstva);
        // Shown in the grid, but neither inserting nor updating may change it.
        oznIsplacenaSredstvaFF.setUpdateEnabled(false);
        oznIsplacenaSredstvaFF.setInputEnabled(false);


        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 20, this);
        addFormField(napomenaFF, odrzanaNastava.napomena);

        FormField rasporedjenoStudFF = new TextFormField("F.rasporedjenoStud", "Raspoređeno(upisano)",
                "", 10, this);
        addFormField(rasporedjenoStudFF, odrzanaNastava.rasporedjenoStud);

        FormField prisutnoStudFF = new TextFormField("F.prisutnoStud", "Prisutno", "", 10,
                this);
        addFormField(prisutnoStudFF, odrzanaNastava.prisutnoStud);

        FormField postotakFF = new TextFormField("F.postotak", "Postotak prisutnih", "", 5,
                this);
        addFormField(postotakFF, odrzanaNastava.postotak);
    }

    // kad je odabrana grupa, ograniči upit na nastavu njezina predmeta
    protected boolean afterQueryCheck() {
        // When the group-header form shows a row, every query is limited by an EXISTS on the link
        // table against that group's subject key; otherwise the limit is cleared to an empty
        // string so an earlier restriction does not carry into the next query. The method always
        // lets the query proceed.
        FreeForm form = (FreeForm) frame.getForm("grupaZaNastPredGlava");
        if (form.getFsa().isDataState()) {
            OdrzanaNastavaPredWrapper opw = new OdrzanaNastavaPredWrapper();
            wrapper.getQBEManager().setPredefinedWherePart(" EXISTS (SELECT 1 FROM " + opw.getTableSelectName() + " op " +
                    "WHERE op.sifOdrzanaNastava = odrzanaNastava.sifOdrzanaNastava " +
                    " AND op.sifPred = grupaZaNastPredGlava.sifPred " +
                    "AND op.rbrIzvedba = grupaZaNastPredGlava.rbrIzvedba " +
                    "AND op.rbrKompIzvPred = grupaZaNastPredGlava.rbrKompIzvPred)");
        } else {
            wrapper.getQBEManager().setPredefinedWherePart("");
        }

        return true;
    }

    // dohvaća redni broj tjedna za datum održavanja
    protected void setTjedanNastava() {
        // Does nothing when no date is set. setUnvisibleFields runs first so that the wrapper's
        // hidden fields reflect the current values before the lookup.
        if (!getFormField("F.datumOdrzavanja").getWrapperField().isNull()) {
            odrzanaNastava.setUnvisibleFields();
            TjedanNastavaWrapper tw = new TjedanNastavaWrapper();
            // Selects the week whose datumOd..datumDo range contains the date, for the same sifVU,
            // academic year and semester number, with oznElUstNast fixed to 'S'.
            String upit = "SELECT rbrTjedan FROM " + tw.getTableSelectName() +
                    " WHERE sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
                    + " AND akGodina = " + getFormField("F.akGodinaIzvKom").getWrapperField().getQuotedFormatted()
                    + " AND oznElUstNast = 'S' AND rbrElUstNast = "
                    + getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                    + " AND " + getFormField("F.datumOdrzavanja").getWrapperField().getQuotedFormatted()
                    + " BETWEEN datumOd AND datumDo";
            // The week number is written straight into the F.rbrTjedan wrapper field; an
            // SQLException is ignored, leaving the field as it was.
            try {
                DbStatement.executeSelectIntoAndRelease(upit,
                        new WrapperField[]{getFormField("F.rbrTjedan").getWrapperField()});
            } catch (SQLException e) {

            }
        }
    }

    protected void beforeInsertRow() {
        // A new row starts on today's date with category "1", and the week lookup runs after these
        // values are set.
        setValue(getFormField("F.datumOdrzavanja"), DateField.getToday());
        setTjedanNastava();
        setValue(getFormField("F.sifKategorijaNastava"), "1");
        setTjedanNastava();

        // Copies the subject key from the three caller-supplied fields into the new row.
        odrzanaNastava.setSifPred(ffWithSifPred.getWrapperField());
        odrzanaNastava.setRbrIzvedba(ffWithRbrIzvedba.getWrapperField());
        odrzanaNastava.setRbrKompIzvPred(ffWithRbrKompIzvPred.getWrapperField());

        // postavi prvu ponuđenu vrstu nastave
        if (((ComboBoxFormField) getFormField("F.oznVrNast")).getValues().length >= 1) {
            // When the filtered combo offers at least one teaching kind, the first one becomes the
            // default; with an empty list the field is left as it is.
            String firstValue = ((ComboBoxFormField) getFormField("F.oznVrNast")).getValues()[0];
            getFormField("F.oznVrNast").getWrapperField().setValue(firstValue);
        }

        // The values above were set on wrapper fields, so they are copied to the screen only here.
        wrapperToForm();
    }

    protected void afterFieldInsert() {
        // Editing the date recomputes the week and refreshes the display before the overlap check.
        if (isFocusedField("F.datumOdrzavanja")) {
            setTjedanNastava();
            wrapperToForm();
        }

        // An overlap check runs only after one of these seven fields is edited, and only once
        // date, hour, minute and duration are all filled.
        if (isFocusedField("F.datumOdrzavanja") ||
                isFocusedField("F.satOdrzavanja") ||
                isFocusedField("F.minutaOdrzavanja") ||
                isFocusedField("F.trajanjeNastave") ||
                isFocusedField("F.sifDvorana") ||
                isFocusedField("F.opisMjesto") ||
                isFocusedField("F.oznVrNast")) {
            // provjera preklapanja nastave

            if (!getFormField("F.datumOdrzavanja").getWrapperField().isNull() &&
                    !getFormField("F.satOdrzavanja").getWrapperField().isNull() &&
                    !getFormField("F.minutaOdrzavanja").getWrapperField().isNull() &&
                    !getFormField("F.trajanjeNastave").getWrapperField().isNull()) {
                WrapperField sifDvorana = getFormField("F.sifDvorana").getWrapperField();
                WrapperField opisMjesto = getFormField("F.opisMjesto").getWrapperField();
                WrapperField oznVrNast = getFormField("F.oznVrNast").getWrapperField();

                // The timestamp is read after setUnvisibleFields, so it reflects the date, hour
                // and minute just entered.
                odrzanaNastava.setUnvisibleFields();
                // A separate TimestampField carries the value so the minute-precision format is
                // applied to this copy and not to the form's own field.
                TimestampField vrijemeOdrzavanja = new TimestampField();
                vrijemeOdrzavanja.setValue(((TimestampField) getFormField("F.vrijemeOdrzavanja").getWrapperField()).getTimestamp());
                vrijemeOdrzavanja.setFormat("yyyy-MM-dd HH:mm");

                try {
                    // Kind, hall and place are sent as the literal NULL when empty. The
                    // procedure's result is not read; the only feedback taken from it is an
                    // SQLException, which is shown through setMessage.
                    DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkPreklapanjeNastave(" +
                            vrijemeOdrzavanja.getQuotedFormatted() + ", " +
                            getFormField("F.trajanjeNastave").getWrapperField().getQuotedFormatted() + ", " +
                            ffWithSifPred.getWrapperField().getQuotedFormatted() + ", " +
                            (oznVrNast.isNull() ? "NULL" : oznVrNast.getQuotedFormatted()) + ", " +
                            (sifDvorana.isNull() ? "NULL" : sifDvorana.getQuotedFormatted()) + ", " +
                            (opisMjesto.isNull() ? "NULL" : opisMjesto.getQuotedFormatted()) + ")");
                } catch (SQLException e) {
                    setMessage(e);
                }
            }
        }
    }

    /**
     * On update only the week is recomputed; the overlap check runs solely in afterFieldInsert.
     */
    protected void afterFieldUpdate() {
        if (isFocusedField("F.datumOdrzavanja")) {
            setTjedanNastava();
            wrapperToForm();
        }
    }

    /**
     * Runs two optional follow-ups chosen by flags on the frame, each keyed by subject, academic
     * year, semester number and teaching kind. Both read the new row's key from
     * F.sifOdrzanaNastava, so the insert must already have filled it. A failed lookup in the
     * performer step returns from the whole method, which also skips the group step.
     */
    protected void afterInsertRow() {
        if (((OdrzanaNastavaMDFrame) frame).isDodajJedinogNastavnika()) {
            IzvodjacWrapper iw = new IzvodjacWrapper();
            String upit = "SELECT COUNT(*) FROM " + iw.getTableSelectName() + " WHERE sifPred = "
                    + ffWithSifPred.getWrapperField().getQuotedFormatted()
                    + " AND rbrIzvedba = " + ffWithRbrIzvedba.getWrapperField().getQuotedFormatted()
                    + " AND rbrKompIzvPred = " + ffWithRbrKompIzvPred.getWrapperField().getQuotedFormatted()
                    + " AND akGodina = " + getFormField("F.akGodinaIzvKom").getWrapperField().getQuotedFormatted()
                    + " AND rbrElUstNast = " + getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                    + " AND oznVrNast = " + getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();
            IntegerField cntIzvodjac = new IntegerField();
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cntIzvodjac});
            } catch (SQLException e) {
                setMessage(e);
                return;
            }

            // Only when exactly one performer matches: for example a count of 1 adds that person,
            // while a count of 0 or 2 adds nobody.
            if (cntIzvodjac.getIntValue() == 1) {
                upit = "SELECT oznOsoba FROM " + iw.getTableSelectName() + " WHERE sifPred = "
                        + ffWithSifPred.getWrapperField().getQuotedFormatted()
                        + " AND rbrIzvedba = " + ffWithRbrIzvedba.getWrapperField().getQuotedFormatted()
                        + " AND rbrKompIzvPred = " + ffWithRbrKompIzvPred.getWrapperField().getQuotedFormatted()
                        + " AND akGodina = " + getFormField("F.akGodinaIzvKom").getWrapperField().getQuotedFormatted()
                        + " AND rbrElUstNast = " + getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                        + " AND oznVrNast = " + getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();
                CharField oznOsoba = new CharField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{oznOsoba});
                } catch (SQLException e) {
                    setMessage(e);
                    return;
                }

                // The attendance row records the performer as not a guest ("N") with hours present
                // equal to the lesson duration.
                OdrzanaNastavaOsobaWrapper onow = new OdrzanaNastavaOsobaWrapper();
                onow.sifOdrzanaNastava.setValue(getFormField("F.sifOdrzanaNastava").getWrapperField().getIntValue());
                onow.oznOsobaOdrzalaNastavu.setValue(oznOsoba.getFormatted());
                onow.oznGost.setValue("N");
                onow.brSatiPrisutan.setValue(getFormField("F.trajanjeNastave").getWrapperField().getDoubleValue());

                try {
                    onow.insert();
                } catch (SQLException e) {
                    setMessage(e);
                }
                ((OdrzanaNastavaOsobaListaForm) frame.getForm("odrzanaNastavaOsobaLista")).refetch();
            }
        }


        if (((OdrzanaNastavaMDFrame) frame).isDodajJedinuGrupu()) {
            GrupaZaNastPredWrapper gznpw = new GrupaZaNastPredWrapper();
            IntegerField cntGrupa = new IntegerField();

            String upit = "SELECT COUNT(*) FROM " + gznpw.getTableSelectName() + " WHERE sifPred = "
                    + ffWithSifPred.getWrapperField().getQuotedFormatted()
                    + " AND rbrIzvedba = " + ffWithRbrIzvedba.getWrapperField().getQuotedFormatted()
                    + " AND rbrKompIzvPred = " + ffWithRbrKompIzvPred.getWrapperField().getQuotedFormatted()
                    + " AND akGodina = " + getFormField("F.akGodinaIzvKom").getWrapperField().getQuotedFormatted()
                    + " AND rbrElUstNast = " + getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                    + " AND oznVrNast = " + getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();

            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cntGrupa});
            } catch (SQLException e) {
                setMessage(e);
                return;
            }

            // Only when exactly one group matches is a link row created; the group mark is
            // selected straight into the link wrapper's oznGrupa field.
            if (cntGrupa.getIntValue() == 1) {
                OdrzanaNastavaGrupaZaNastPredWrapper ongznpw = new OdrzanaNastavaGrupaZaNastPredWrapper();
                upit = "SELECT oznGrupa FROM " + gznpw.getTableSelectName() + " WHERE sifPred = "
                        + ffWithSifPred.getWrapperField().getQuotedFormatted()
                        + " AND rbrIzvedba = " + ffWithRbrIzvedba.getWrapperField().getQuotedFormatted()
                        + " AND rbrKompIzvPred = " + ffWithRbrKompIzvPred.getWrapperField().getQuotedFormatted()
                        + " AND akGodina = " + getFormField("F.akGodinaIzvKom").getWrapperField().getQuotedFormatted()
                        + " AND rbrElUstNast = " + getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                        + " AND oznVrNast = " + getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{ongznpw.oznGrupa});
                } catch (SQLException e) {
                    setMessage(e);
                    return;
                }


                ongznpw.sifOdrzanaNastava.setValue(getFormField("F.sifOdrzanaNastava").getWrapperField().getIntValue());
                ongznpw.sifVU.setValue(getFormField("F.sifVU").getWrapperField().getIntValue());

                ongznpw.sifPred.setValue(ffWithSifPred.getWrapperField().getIntValue());
                ongznpw.rbrIzvedba.setValue(ffWithRbrIzvedba.getWrapperField().getShortValue());
                ongznpw.rbrKompIzvPred.setValue(ffWithRbrKompIzvPred.getWrapperField().getShortValue());

                ongznpw.akGodina.setValue(getFormField("F.akGodinaIzvKom").getWrapperField().getShortValue());
                ongznpw.rbrElUstNast.setValue(getFormField("F.rbrElUstNast").getWrapperField().getShortValue());
                ongznpw.oznVrNast.setValue(getFormField("F.oznVrNast").getWrapperField().getFormatted());

                try {
                    ongznpw.insert();
                } catch (SQLException e) {
                    setMessage(e);
                }

                // unos studenata grupe
                OdrzanaNastavaGrupaZaNastPredListaForm ongznplf = (OdrzanaNastavaGrupaZaNastPredListaForm) frame.getForm("odrzanaNastavaGrupaZaNastPredLista");

                // Adds the group's students to the new row through the group list form; this call
                // also runs when the link insert above reported an error.
                ongznplf.insertStudents(getFormField("F.sifOdrzanaNastava").getWrapperField().getIntValue(),
                        ongznpw.sifPred.getIntValue(), ongznpw.rbrIzvedba.getShortValue(),
                        ongznpw.rbrKompIzvPred.getShortValue(), ongznpw.oznGrupa.getQuotedFormatted());
            }
        }
    }

    /**
     * Compares the total number of subjects linked to the row, returned by
     * brojPredZaOdrzanaNastava, with the number of link rows counted through the table's delete
     * name. For example, a total of 3 against a count of 2 blocks the delete and reports 3, while
     * 2 against 2 allows it. Any SQLException is shown and also refuses the delete.
     */
    public boolean beforeDeleteRowCheck() {
        SmallintField brojPredmeta = new SmallintField();
        SmallintField brojPredmetaZaBrisanje = new SmallintField();
        OdrzanaNastavaPredWrapper opw = new OdrzanaNastavaPredWrapper();

        try {
            String upit = "EXECUTE PROCEDURE brojPredZaOdrzanaNastava ("
                    + odrzanaNastava.sifOdrzanaNastava.getIntValue() + " )";

            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{brojPredmeta});

            upit = "SELECT COUNT(*) FROM " + opw.getTable().getDeleteName() +
                    " WHERE sifOdrzanaNastava = " + odrzanaNastava.sifOdrzanaNastava.getIntValue();

            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{brojPredmetaZaBrisanje});

            if (brojPredmeta.getIntValue() > brojPredmetaZaBrisanje.getIntValue()) {
                MessageDialog.error(this, "Brisanje održane nastave nije dozvoljeno, jer se održana nastava odnosi\n" +
                        " i na predmete za koje nemate dozvolu za izmjenu! \nUkupan broj predmeta za koje je održana nastava: " +
                        brojPredmeta.getIntValue());
                return false;
            }

            return true;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }
}
