/*
 * Edits one row of ministry subsidy parameters keyed by science area, study type and academic
 * year, ordered newest year first. The amount fields depend on a flag read once from Globals at
 * construction: with the flag set, a kuna amount is entered and its euro value derived; otherwise
 * the amount is entered in the academic year's own currency, which is looked up from the database,
 * and both the kuna and the euro values are derived from it. afterFieldInput keeps these derived
 * fields and the second year in step with what was typed. Before a query, the current academic
 * year of the institution held in Globals is filled in as the default.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodWrapper;

import java.sql.SQLException;

import javax.swing.JLabel;

public class ParamZnanstvenoPodrucjeVrStudijAkGodForm extends FreeForm {

    protected ParamZnanstvenoPodrucjeVrStudijAkGodWrapper paramZnanstvenoPodrucjeVrStudijAkGod;
    /**
     * Copied once in the constructor; setDefaultFormFields and afterFieldInput both branch on it,
     * so the fields created and the fields recomputed always come from the same branch, and later
     * changes to the global do not reach an existing form.
     */
    boolean prijeEura = false;

    public ParamZnanstvenoPodrucjeVrStudijAkGodForm(FormFrame frame) {
        super(frame);
        // Must be set before setDefaultFormFields, because that method reads it to choose which
        // amount fields exist.
        prijeEura = Globals.g_prijeEura;
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = null;
        rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/paramZnanstvenoPodrucjeVrStudijAkGod/znanstvenoPodrucje|/paramZnanstvenoPodrucjeVrStudijAkGod/vrStudij");
        setWrapper(paramZnanstvenoPodrucjeVrStudijAkGod = new ParamZnanstvenoPodrucjeVrStudijAkGodWrapper(rwec));
        // Rows sort by year descending, then area code ascending, then study type descending; with
        // years Y and Y-1, every row for Y comes first.
        paramZnanstvenoPodrucjeVrStudijAkGod.setOrderBy(new WrapperField[]{paramZnanstvenoPodrucjeVrStudijAkGod.akGodina, paramZnanstvenoPodrucjeVrStudijAkGod.sifZnanstvenoPodrucje, paramZnanstvenoPodrucjeVrStudijAkGod.oznVrStudij}, new String[]{"DESC", "ASC", "DESC"});
    }

    public void setDefaultFormFields() {
    	// The combo lists area codes with their names, sorted by name, limited by the SQL to areas
    	// whose sifvrznanstvenopodrucje is 1; both trailing false flags are passed as given.
    	ComboBoxFormField sifZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifZnanstvenoPodrucje", "Znanstveno područje", "", 30,
        		paramZnanstvenoPodrucjeVrStudijAkGod.znanstvenoPodrucje.sifZnanstvenoPodrucje, paramZnanstvenoPodrucjeVrStudijAkGod.znanstvenoPodrucje.nazZnanstvenoPodrucje,
                false, false, new WrapperField[]{paramZnanstvenoPodrucjeVrStudijAkGod.znanstvenoPodrucje.nazZnanstvenoPodrucje}, new String[]{"ASC"},"select sifznanstvenopodrucje from znanstvenopodrucje where sifvrznanstvenopodrucje = 1", this);
        addFormField(sifZnanstvenoPodrucjeFF, paramZnanstvenoPodrucjeVrStudijAkGod.sifZnanstvenoPodrucje);
        sifZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Znanstveno područje");

        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, paramZnanstvenoPodrucjeVrStudijAkGod.akGodina);

        simpleLayoutAddSpaces(-1);
        // Filled by afterFieldInput as akGodina + 1, so entering year Y makes this field Y + 1; a
        // null year clears it.
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, paramZnanstvenoPodrucjeVrStudijAkGod.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("/ Akademska godina");

		// The value filter is a quoted list of two study type codes, and the entries are ordered
		// by code descending.
		ComboBoxFormField oznVrStudijFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznVrStudij", "Vrsta studija", "", 11,
				paramZnanstvenoPodrucjeVrStudijAkGod.vrStudij.oznVrStudij,
				paramZnanstvenoPodrucjeVrStudijAkGod.vrStudij.nazVrStudij, false, true, new WrapperField[]{
						paramZnanstvenoPodrucjeVrStudijAkGod.vrStudij.oznVrStudij}, new String[]
						{"DESC"}, "'S', 'R'", this);
        addFormField(oznVrStudijFF, paramZnanstvenoPodrucjeVrStudijAkGod.oznVrStudij);
        oznVrStudijFF.setUserDefinedReportLongName("Vrsta studija");

        simpleLayoutAddNewline();
        JLabel labela;
        labela = new FormLabel("Parametri");
        // A "Parametri" heading with a line on either side separates the key fields above from the
        // amount fields below.
        addFormLabel(labela, 3, 17, 6, 1);
        addGraphicLine(3, 2, 14);
        addGraphicLine(3, 23, 26);

        simpleLayoutAddNewline();

        FormField iznosSubvMinistarstvoFF;
        // With the flag set, only a kuna amount and its euro equivalent exist; afterFieldInput
        // fills the euro field from the kuna one.
        if (prijeEura) {
            //iznosSubvMinistarstvo i iznosSubvMinistarstvoEUR
            iznosSubvMinistarstvoFF = new TextFormField("F.iznosSubvMinistarstvo", "Iznos subvencije Ministarstva", "kn", 7, this);
            addFormField(iznosSubvMinistarstvoFF, paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvo);
            iznosSubvMinistarstvoFF.setDefaultToolTip("Iznos subvencije Ministarstva (kn)");
            iznosSubvMinistarstvoFF.setUserDefinedReportLongName("Iznos subvencije Ministarstva (kn)");

            FormField iznosSubvMinistarstvoEURFF = new TextFormField("F.iznosSubvMinistarstvoEUR", "/", "eur", 7, this);
            addFormField(iznosSubvMinistarstvoEURFF, paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvoEUR);
            iznosSubvMinistarstvoEURFF.setDefaultToolTip("Iznos subvencije Ministarstva (eur)");
            iznosSubvMinistarstvoEURFF.setUserDefinedReportLongName("Iznos subvencije Ministarstva (eur)");
        } else {
            //iznosSubvMinistarstvo
            iznosSubvMinistarstvoFF = new TextFormField("F.iznosSubvMinistarstvo", "Iznos subvencije Ministarstva", "", 7, this);
            addFormField(iznosSubvMinistarstvoFF, paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvo);
            iznosSubvMinistarstvoFF.setDefaultToolTip("Evidentirani iznos subvencije Ministarstva");

            // The currency code is not typed in; afterFieldInput fetches it for the entered year
            // through a stored procedure.
            FormField oznValutaAkGodinaFF = new TextFormField("F.oznValutaAkGodina", "", "", 3, this);
            addFormField(oznValutaAkGodinaFF, paramZnanstvenoPodrucjeVrStudijAkGod.oznValutaAkGodina);
            oznValutaAkGodinaFF.setDefaultToolTip("Valuta u kojoj je iskazan iznos");
            oznValutaAkGodinaFF.setUserDefinedReportLongName("Valuta");

            //iznosSubvMinistarstvoKN i iznosSubvMinistarstvoEUR
            FormField iznosSubvMinistarstvoKNFF = new TextFormField("F.iznosSubvMinistarstvoKN", "(", "kn", 7, this);
            addFormField(iznosSubvMinistarstvoKNFF, paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvoKN);
            iznosSubvMinistarstvoKNFF.setDefaultToolTip("Iznos subvencije Ministarstva (kn)");
            iznosSubvMinistarstvoKNFF.setUserDefinedReportLongName("Iznos subvencije Ministarstva (kn)");

            simpleLayoutAddSpaces(-2);
            FormField iznosSubvMinistarstvoEURFF = new TextFormField("F.iznosSubvMinistarstvoEUR", "/", "eur )", 7, this);
            addFormField(iznosSubvMinistarstvoEURFF, paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvoEUR);
            iznosSubvMinistarstvoEURFF.setDefaultToolTip("Iznos subvencije Ministarstva (eur)");
            iznosSubvMinistarstvoEURFF.setUserDefinedReportLongName("Iznos subvencije Ministarstva (eur)");
        }

        simpleLayoutAddNewline();

    }

    @Override
    public void beforeQuery() {
        //postavi trenutnu akadmecku godinu kao defaultnu
        int godina = IsvuFunctions.getAktAkGodina(Globals.temUstanova.sifOrgJed.getIntValue());
        setValue(getFormField("F.akGodina"), godina);
        wrapperToForm();
    }

    /**
     * Runs after input in a field and acts only on the focused field. In the branch without the
     * flag, the currency lookup for a changed year runs before the conversions, because the
     * conversions read oznValutaAkGodina; reversing them would convert with the previous year's
     * currency.
     */
    public void afterFieldInput() {
        FormField ff;

        if (isFocusedField("F.akGodina")) {
            if (!paramZnanstvenoPodrucjeVrStudijAkGod.akGodina.isNull()) {
                // Example: year Y gives a second year of Y + 1; a null year clears the second year
                // instead.
                setValue(getFormField("F.akGodina2"), paramZnanstvenoPodrucjeVrStudijAkGod.akGodina.getIntValue() + 1);
            } else {
                ff = getFormField("F.akGodina2");
                ff.getWrapperField().setNull();
            }
        }

        if (prijeEura) {
            if (isFocusedField("F.iznosSubvMinistarstvo")) {
                if (!getFormField("F.iznosSubvMinistarstvo").getWrapperField().isNull()) {
                    // The amount is copied into a new DecimalField and converted from "kn" to
                    // "eur"; a null kuna amount clears the euro field.
                    DecimalField iznosIz = new DecimalField();
                    iznosIz.setValue(getFormField("F.iznosSubvMinistarstvo").getWrapperField().getValue());
                    setValue(getFormField("F.iznosSubvMinistarstvoEUR"), IsvuFunctions.getIznosUValuti(iznosIz, "kn", "eur"));
                } else {
                    ff = getFormField("F.iznosSubvMinistarstvoEUR");
                    ff.getWrapperField().setNull();
                }
                wrapperToForm();
            }
        } else {
            if (isFocusedField("F.akGodina")) {
                if (!paramZnanstvenoPodrucjeVrStudijAkGod.akGodina.isNull()) {
					try {
						// The year is inserted into the procedure call as a quoted literal, and
						// the single result is selected into oznValutaAkGodina. An SQL error only
						// sets a message, and the conversions below still run with whatever that
						// field then holds.
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOznValutaAkGodina ("
						+ paramZnanstvenoPodrucjeVrStudijAkGod.akGodina.getQuotedFormatted() + ")",
						new WrapperField[]{paramZnanstvenoPodrucjeVrStudijAkGod.oznValutaAkGodina});
					} catch (SQLException e) {
						setMessage(e);
					}
                } else {
                    // A null year clears the currency so that no stale code is used by the
                    // conversions below.
                    ff = getFormField("F.oznValutaAkGodina");
					ff.getWrapperField().setNull();

                }
                wrapperToForm();
            }
            // Changing either the year or the amount recomputes both derived values, because a new
            // year can bring a new currency. Both inputs must be non-null; if either is null, the
            // kuna and euro fields are cleared together.
            if (isFocusedField("F.iznosSubvMinistarstvo") || isFocusedField("F.akGodina")) {
                if (!getFormField("F.akGodina").getWrapperField().isNull() && !getFormField("F.iznosSubvMinistarstvo").getWrapperField().isNull()) {
                    DecimalField iznosIz = new DecimalField();
                    iznosIz.setValue(getFormField("F.iznosSubvMinistarstvo").getWrapperField().getValue());
                    // Each target is converted from the year's currency, so a single entered
                    // amount fills both the kuna and the euro fields.
                    setValue(getFormField("F.iznosSubvMinistarstvoKN"), IsvuFunctions.getIznosUValuti(iznosIz, paramZnanstvenoPodrucjeVrStudijAkGod.oznValutaAkGodina.getString(), "kn"));
                    setValue(getFormField("F.iznosSubvMinistarstvoEUR"), IsvuFunctions.getIznosUValuti(iznosIz, paramZnanstvenoPodrucjeVrStudijAkGod.oznValutaAkGodina.getString(), "eur"));
                } else {
                    ff = getFormField("F.iznosSubvMinistarstvoKN");
                    ff.getWrapperField().setNull();
                    ff = getFormField("F.iznosSubvMinistarstvoEUR");
                    ff.getWrapperField().setNull();
                }
                wrapperToForm();
            }
        }        
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Preview is allowed only in DATA; every other action uses the parent's rule.
        if (action.equals("Preview")) {
            return fsa.getState() == FSA.DATA;
        } else {
            return super.isActionPermittedRoot(action);
        }
    }

}
