/*
 * Shows a read-only grid of AllOsobaUstPubWrapper rows, joined to zvanje/vrZvanje,
 * allOsobaPub/akStup, ustanova and orgJed, and sorted by surname and then first name. The
 * constructor runs in a fixed order: it builds the wrapper, binds form fields to its columns,
 * calls addToForm, and only then builds a renderer for the "F.oznOsoba" column. That renderer is
 * built last because it looks the field up by name. Insert, change and delete are refused in
 * master-detail, root and lookup mode. In lookup mode the table also lets the user select several
 * separate ranges of rows.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

public class AllOsobaUstPubListaForm extends GridForm {

    /**
     * Set in setDefaultWrapper, which must run before setDefaultFormFields, because every field
     * below is bound to a column reached through this wrapper.
     */
    protected AllOsobaUstPubWrapper allOsobaUstPub;


    public AllOsobaUstPubListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // getFormField can find "F.oznOsoba" only after setDefaultFormFields has registered it, so
        // this renderer has to be built after the fields.
        gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
        // The size comes from the form's own font, so the person-mark column keeps the grid's text
        // size and only switches to equal-width characters.
        Font neprop = new Font("Monospaced", Font.PLAIN,
                getFont().getSize());
        gclOznOsoba.setNewFont(neprop);


    }

    public void setDefaultWrapper() {

        //init universe
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The "|"-separated paths name the related rows to attach; the fields below reach
        // ustanova, orgJed, zvanje.vrZvanje and allOsobaPub.akStup only through these paths. The
        // fetch list set just after also draws on them.
        rwec.setAttachPattern(
                "/allOsobaUstPub|" +
                        "/allOsobaUstPub/zvanje/vrZvanje|" +
                        "/allOsobaUstPub/allOsobaPub/akStup|" +
                        "/allOsobaUstPub/ustanova|" +
                        "/allOsobaUstPub/orgJed");
        setWrapper(allOsobaUstPub = new AllOsobaUstPubWrapper(rwec));
        // Rows sort by prezOsoba first, and imeOsoba only breaks ties, so two people with the same
        // surname are ordered by first name.
        allOsobaUstPub.setOrderBy(new WrapperField[]{allOsobaUstPub.allOsobaPub.prezOsoba,
                allOsobaUstPub.allOsobaPub.imeOsoba});

        //set columns
        setFetchFields(new Object[]{allOsobaUstPub, allOsobaUstPub.allOsobaPub,
                allOsobaUstPub.zvanje, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik,
                allOsobaUstPub.allOsobaPub.akStup, allOsobaUstPub.orgJed,allOsobaUstPub.ustanova});
    }

    public void setDefaultFormFields() {
        // Each field gets an "F."-prefixed name, and getFormField and getCellRenderer look fields
        // up by that name. addFormField binds the field to the wrapper column passed with it.
        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Šifra ustanove", "", 5, this);
        addFormField(sifUstanovaFF, allOsobaUstPub.sifUstanova);

        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "Naziv ustanove", "", 18, this);
        addFormField(nazUstanovaFF, allOsobaUstPub.ustanova.nazOrgJed);
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustr.jed.", "", 5, this);
        addFormField(sifOrgJedFF, allOsobaUstPub.sifOrgJed);

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustr.jed.", "", 18, this);
        addFormField(nazOrgJedFF, allOsobaUstPub.orgJed.nazOrgJed);

        // The name "F.oznOsoba" must match the string tested in getCellRenderer and the lookup in
        // the constructor, or the column loses its monospaced renderer.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
        addFormField(oznOsobaFF, allOsobaUstPub.oznOsoba);

        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 15, this);
        addFormField(prezOsobaFF, allOsobaUstPub.allOsobaPub.prezOsoba);

        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
        addFormField(imeOsobaFF, allOsobaUstPub.allOsobaPub.imeOsoba);

        FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula", "Titula", "", 7, this);
        addFormField(zvanjeKratTitulaFF, allOsobaUstPub.zvanje.kratTitula);

        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra ak.stupnja", "", 2, this);
        addFormField(sifAkStupFF, allOsobaUstPub.allOsobaPub.sifAkStup);

        FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica ak.st.", "", 7, this);
        addFormField(akStupKratAkStupFF, allOsobaUstPub.allOsobaPub.akStup.kratAkStup);

        FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv ak.st.", "", 15, this);
        addFormField(akStupNazAkStupFF, allOsobaUstPub.allOsobaPub.akStup.nazAkStup);

        FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Šifra zvanja", "", 2, this);
        addFormField(sifZvanjeFF, allOsobaUstPub.sifZvanje);

        FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "Naziv zvanja", "", 22, this);
        addFormField(zvanjeNazZvanjeFF, allOsobaUstPub.zvanje.nazZvanje);

        // The stored codes and the shown labels pair up by position ("D" shows as "Da", "N" as
        // "Ne"), so both arrays must keep the same order and length.
        String[] values1 = {"D", "N"};
        String[] dispValues1 = {"Da", "Ne"};
        FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik",
                "Nastavnik", "", 2, values1, dispValues1, "D", false, this);
        addFormField(oznNastavnikFF, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik);

    }

    /**
     * Actions are matched by their exact label, key hint included; a label that differs even
     * slightly falls through to the superclass and is allowed or refused there.
     */
    protected boolean isActionPermittedMD(String action) {

        if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)")
                || action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedMD(action);
    }

    /**
     * The same three labels are refused when the form is the root form.
     */
    protected boolean isActionPermittedRoot(String action) {

        if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)")
                || action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }

    /**
     * The same three labels are also refused when the form serves as a lookup, so rows can only be
     * read or picked.
     */
    protected boolean isActionPermittedLookup(String action) {

        if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)")
                || action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedLookup(action);
    }

    /**
     * Assigned in the constructor after addToForm and returned by getCellRenderer for the
     * person-mark column.
     */
    private GridCellRenderer gclOznOsoba;
    protected TableCellRenderer getCellRenderer(FormField ff) {
        // The renderer is chosen by comparing field names; every other field gets the superclass
        // renderer.
        if(ff.getName().equals("F.oznOsoba")){
            return gclOznOsoba;
        }
        return super.getCellRenderer(ff);
    }

    /**
     * super.setLookup runs first so that isLookup() reflects the new flag. Outside lookup mode the
     * table's selection mode is left as the superclass set it.
     */
    public void setLookup(boolean isLookup) {
        super.setLookup(isLookup);
        if (isLookup())
            tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
}
