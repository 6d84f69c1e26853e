/*
 * Lists ZnanstvenoPodrucjeSmjer rows in a grid, with their smjer and znanstvenoPodrucje rows
 * attached and fetched, as a detail under a master form. Which columns appear depends on the
 * application name: names starting with isvupds get a plain text field for the area code plus the
 * area's name, code and validity dates; other names get a catalog combo of areas. Editing is
 * allowed only when the master form shows sifTipSmjer 1 and an empty sifNadSmjer.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ZnanstvenoPodrucjeSmjerWrapper;

/*
 * Lista znanstvenih područja elementa strukture studija
 */

public class ZnanstvenoPodrucjeSmjerListaForm extends GridForm {

    // Definicija varijabli
    protected ZnanstvenoPodrucjeSmjerWrapper znanstvenoPodrucjeSmjer;

    public ZnanstvenoPodrucjeSmjerListaForm(FormFrame frame) {
        // Delegates with a null title.
        this(frame, null);
    }

    public ZnanstvenoPodrucjeSmjerListaForm(FormFrame frame, String title) {
        super(frame, title);

        // Wrapper first, since the fields bind to its fields; layout last.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Postavljanje root wrappera, sortiranja i fetch fieldsa
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches both related rows so their columns, such as the area name, can be shown and
        // fetched.
        rwec.setAttachPattern("/znanstvenoPodrucjeSmjer/smjer|/znanstvenoPodrucjeSmjer/znanstvenoPodrucje");
        setWrapper(znanstvenoPodrucjeSmjer = new ZnanstvenoPodrucjeSmjerWrapper(rwec));

        // Podrazumijevano sortiranje
        znanstvenoPodrucjeSmjer.setDefaultOrderBy();

        // Fetch fields
        setFetchFields(new Object[] { znanstvenoPodrucjeSmjer, znanstvenoPodrucjeSmjer.znanstvenoPodrucje, znanstvenoPodrucjeSmjer.smjer });
    }

    /**
     * Postavljanje polja forme
     */
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, znanstvenoPodrucjeSmjer.sifVU);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa strukture studija", "", 4, this);
        addFormField(sifSmjerFF, znanstvenoPodrucjeSmjer.sifSmjer);

        FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Akademska godina početka", "", 4, this);
        addFormField(akGodinaOdFF, znanstvenoPodrucjeSmjer.akGodinaOd);
        akGodinaOdFF.setUserDefinedReportLongName("Akademska godina početka");

        FormField sifZnanstvenoPodrucjeFF;
        // The application name is tested again below; the isvupds layout relies on both tests
        // agreeing to add the area detail columns.
        if (ApplicationContext.getApplicationName().startsWith("isvupds")) {
            String fieldName = "F.sifZnanstvenoPodrucje";
            sifZnanstvenoPodrucjeFF = new TextFormField(fieldName, "Područje", "", 18, this);
        } else {
            WrapperField[] wlist = new WrapperField[] { znanstvenoPodrucjeSmjer.znanstvenoPodrucje.nazZnanstvenoPodrucje };
            String[] wOrder = new String[] { "ASC" };
            String selectClause = "select sifznanstvenopodrucje from znanstvenopodrucje where sifvrznanstvenopodrucje = 1";
            // The combo lists area codes from znanstvenopodrucje where sifvrznanstvenopodrucje is
            // 1, shows nazZnanstvenoPodrucje for each, and sorts by that name ascending.
            sifZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifZnanstvenoPodrucje", "Područje", "", 45,
                    znanstvenoPodrucjeSmjer.znanstvenoPodrucje.sifZnanstvenoPodrucje, znanstvenoPodrucjeSmjer.znanstvenoPodrucje.nazZnanstvenoPodrucje,
                    false, false, wlist, wOrder, selectClause, this);
        }
        // Either branch binds to the same sifZnanstvenoPodrucje field of the row.
        addFormField(sifZnanstvenoPodrucjeFF, znanstvenoPodrucjeSmjer.sifZnanstvenoPodrucje);

        if (ApplicationContext.getApplicationName().startsWith("isvupds")) {
            FormField nazZnanstvenoPodrucjeFF = new TextFormField("F.nazZnanstvenoPodrucje", "Naziv područja", "", 70, this);
            addFormField(nazZnanstvenoPodrucjeFF, znanstvenoPodrucjeSmjer.znanstvenoPodrucje.nazZnanstvenoPodrucje);

            String fieldName = "F.oznZnanstvenoPodrucje";
            FormField oznZnanstvenoPodrucjeFF = new TextFormField(fieldName, "Oznaka područja", "", 15, this);
            addFormField(oznZnanstvenoPodrucjeFF, znanstvenoPodrucjeSmjer.znanstvenoPodrucje.oznZnanstvenoPodrucje);

            FormField vrijediOdFF = new TextFormField("F.vrijediOd", "Područje vrijedi od", "", 20, this);
            addFormField(vrijediOdFF, znanstvenoPodrucjeSmjer.znanstvenoPodrucje.vrijediOd, false, false);

            FormField vrijediDoFF = new TextFormField("F.vrijediDo", "Područje vrijedi do", "", 20, this);
            addFormField(vrijediDoFF, znanstvenoPodrucjeSmjer.znanstvenoPodrucje.vrijediDo, false, false);
        }

    }

    protected boolean isActionPermittedMD(String action) {
        // Casts the master to FreeForm, so the master must be one and must contain F.sifTipSmjer
        // and F.sifNadSmjer.
        FreeForm smjer = (FreeForm) getMasterForm();
        // Editing is refused when the master's sifTipSmjer is not 1 or its sifNadSmjer is set. For
        // example, sifTipSmjer 2 refuses, while 1 with an empty sifNadSmjer passes on to the
        // superclass.
        if (action.equals("Izmijeni (F9)"))
            if (smjer.getFormField("F.sifTipSmjer").getWrapperField().getIntValue() != 1
                    || !smjer.getFormField("F.sifNadSmjer").getWrapperField().isNull())
                return false;
        // All other actions, and any edit that passes the check, are decided by the superclass.
        return super.isActionPermittedMD(action);
    }
}
