/*
 * A grid listing of the scientific areas linked to a PDS topic. Each row shows the area's code,
 * label, name, validity period, and the label and name of its parent area. The wrapper attaches
 * the area twice, for the area and its parent, plus the topic. The same four wrappers are handed
 * to `setFetchFields`. Fields are bound only after the wrapper exists, so the constructor order
 * matters.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.zavrsetakstudijpds.PdsTemaZnanstvenoPodrucjeWrapper;

public class PdsTemaZnanstvenoPodrucjeListaForm extends GridForm {

    /**
     * Root wrapper whose nested `znanstvenoPodrucje` chain feeds the area and parent-area columns.
     */
    protected PdsTemaZnanstvenoPodrucjeWrapper pdsTemaZnanstvenoPodrucje;

    /**
     * Create the form.
     */
    public PdsTemaZnanstvenoPodrucjeListaForm(FormFrame frame, String title) {
        super(frame, title);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets up the joins, the default ordering and the list of wrappers fetched for the grid.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The third path nests `znanstvenoPodrucje` inside itself. That reaches the parent area,
        // which the last two columns read.
        rwec.setAttachPattern("/pdsTemaZnanstvenoPodrucje|"
                + "/pdsTemaZnanstvenoPodrucje/znanstvenoPodrucje|"
                + "/pdsTemaZnanstvenoPodrucje/znanstvenoPodrucje/znanstvenoPodrucje|"
                + "/pdsTemaZnanstvenoPodrucje/pdsTema"
        );
        setWrapper(pdsTemaZnanstvenoPodrucje = new PdsTemaZnanstvenoPodrucjeWrapper(rwec));
        pdsTemaZnanstvenoPodrucje.setDefaultOrderBy();
        // The array lists the root, the area, the parent area and the topic: the same four paths
        // as the attach pattern, in the same order.
        setFetchFields(
                new Object[] {
                        pdsTemaZnanstvenoPodrucje,
                        pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje,
                        pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje.znanstvenoPodrucje,
                        pdsTemaZnanstvenoPodrucje.pdsTema
                }
        );
    }

    /**
     * Binds one grid column per field, from the key columns through the area's own data to its
     * parent's data.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, pdsTemaZnanstvenoPodrucje.sifVU);
        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(jmbagFF, pdsTemaZnanstvenoPodrucje.JMBAG);
        jmbagFF.setDefaultToolTip("JMBAG");
        FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema", "\u0160ifra teme", "", 5, this);
        addFormField(sifPDSTemaFF, pdsTemaZnanstvenoPodrucje.sifPDSTema);

        FormField sifZnanstvenoPodrucjeFF = new TextFormField("F.sifZnanstvenoPodrucje", "Znanstveno podru\u010dje", "", 18, this);
        addFormField(sifZnanstvenoPodrucjeFF, pdsTemaZnanstvenoPodrucje.sifZnanstvenoPodrucje);
        FormField oznZnanstvenoPodrucjeFF = new TextFormField("F.oznZnanstvenoPodrucje", "Oznaka podru\u010dja", "", 15, this);
        addFormField(oznZnanstvenoPodrucjeFF, pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje.oznZnanstvenoPodrucje);
        FormField nazZnanstvenoPodrucjeFF = new TextFormField("F.nazZnanstvenoPodrucje", "Naziv podru\u010dja", "", 70, this);
        addFormField(nazZnanstvenoPodrucjeFF, pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje.nazZnanstvenoPodrucje);
        FormField vrijediOdFF = new TextFormField("F.vrijediOd", "Podru\u010dje vrijedi od", "", 20, this);
        // The two validity columns are the only fields here added with two extra `false`
        // arguments.
        addFormField(vrijediOdFF, pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje.vrijediOd, false, false);
        FormField vrijediDoFF = new TextFormField("F.vrijediDo", "Podru\u010dje vrijedi do", "", 20, this);
        addFormField(vrijediDoFF, pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje.vrijediDo, false, false);
        // This column reads the label of the parent area, not the area's own label.
        FormField znanstvenoPodrucjeOznZnanstvenoPodrucjeFF = new TextFormField("F.znanstvenoPodrucjeOznZnanstvenoPodrucje", "Oznaka nadr. podru\u010dja", "", 19, this);
        addFormField(znanstvenoPodrucjeOznZnanstvenoPodrucjeFF, pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje.znanstvenoPodrucje.oznZnanstvenoPodrucje);
        FormField znanstvenoPodrucjeNazZnanstvenoPodrucjeFF = new TextFormField("F.znanstvenoPodrucjeNazZnanstvenoPodrucje", "Naziv nadre\u0111enog podru\u010dja", "", 70, this);
        addFormField(znanstvenoPodrucjeNazZnanstvenoPodrucjeFF, pdsTemaZnanstvenoPodrucje.znanstvenoPodrucje.znanstvenoPodrucje.nazZnanstvenoPodrucje);
    }
}
