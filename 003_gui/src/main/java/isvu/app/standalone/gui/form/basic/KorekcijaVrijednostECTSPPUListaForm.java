/*
 * Defines a grid of ECTS-value correction records for each institution, programme contract and
 * academic year. Unlike the other forms, its constructor also takes a title and passes it to the
 * superclass. It then registers the wrapper, naming the orgJed and programskiUgovorVU paths in
 * both the attach pattern and the fetch list. Next it binds the four columns and calls addToForm.
 * The wrapper step must come first, because the bindings read korekcijaVrijednostECTSPPU.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.KorekcijaVrijednostECTSPPUWrapper;

public class KorekcijaVrijednostECTSPPUListaForm extends GridForm {
    protected KorekcijaVrijednostECTSPPUWrapper korekcijaVrijednostECTSPPU;

    public KorekcijaVrijednostECTSPPUListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Two paths are joined by the pipe character; the same two nodes are added to the fetch
        // list below.
        rwec.setAttachPattern("/korekcijaVrijednostECTSPPU/programskiUgovorVU|/korekcijaVrijednostECTSPPU/orgJed");
        setWrapper(korekcijaVrijednostECTSPPU = new KorekcijaVrijednostECTSPPUWrapper(rwec));
        korekcijaVrijednostECTSPPU.setDefaultOrderBy();
        // The root wrapper leads the fetch list, followed by the two attached nodes; this form
        // binds no column that reads through either of them.
        setFetchFields(new Object[] {korekcijaVrijednostECTSPPU, korekcijaVrijednostECTSPPU.orgJed, korekcijaVrijednostECTSPPU.programskiUgovorVU});
    }

    public void setDefaultFormFields() {
        // The key F.sifOrgJed is bound to the sifVU field, so lookups must use this key and not
        // the field name.
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, korekcijaVrijednostECTSPPU.sifVU, false);

        // The programme contract code and the VU code both use the overload with a single extra
        // false flag; keep it when copying either field.
        FormField sifProgramskiUgovorFF = new TextFormField("F.sifProgramskiUgovor", "Programski ugovor", "", 3, this);
        addFormField(sifProgramskiUgovorFF, korekcijaVrijednostECTSPPU.sifProgramskiUgovor, false);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, korekcijaVrijednostECTSPPU.akGodina);

        // Codes 1 to 6 map by position to the six descriptions, and the default is 1. Codes 3 to 6
        // cover the four combinations of invaliditet and mirovanje: 3 has neither, 4 has only
        // mirovanje, 5 has only invaliditet, and 6 has both. A stored 4 therefore shows the fourth
        // description.
        FormField vrKorekcijaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.vrKorekcija", "Vrsta korekcije", "", 12,
                                                                 new String[]{"1", "2", "3", "4", "5", "6"},
                                                                 new String[]{"Prema prosjeku svih ocjena", "Prema prosjeku ocjena u prethodnoj ak. godini",
                                                                         "Prema osvojenim ECTS bodovima (nema invaliditet, nema mirovanje)",
                                                                         "Prema osvojenim ECTS bodovima (nema invaliditet, ima mirovanje)",
                                                                         "Prema osvojenim ECTS bodovima (ima invaliditet, nema mirovanje)",
                                                                         "Prema osvojenim ECTS bodovima (ima invaliditet, ima mirovanje)"},
                                                                 "1", false, this);
        // The correction type is the only column with a fixed value list; the other three are free
        // text fields.
        addFormField(vrKorekcijaFF, korekcijaVrijednostECTSPPU.vrKorekcija);
    }


}
