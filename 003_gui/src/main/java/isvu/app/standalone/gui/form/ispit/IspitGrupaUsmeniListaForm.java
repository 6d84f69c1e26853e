/*
 * Lists oral-exam groups in a grid, one row per group with its institution, generic unit, date,
 * comment and subjects. The wrapper is joined to the organisational unit and its generic unit, and
 * rows are ordered the same way as in the single-group form. The fetch list names the columns read
 * for each row. Unlike the single-group form, this class sets no fixed query condition of its own.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.IspitGrupaUsmeniWrapper;

public class IspitGrupaUsmeniListaForm extends GridForm {

    /**
     * Wrapper shared by every column; it must exist before setDefaultFormFields binds the columns
     * to it.
     */
    protected IspitGrupaUsmeniWrapper ispitGrupaUsmeni; 

	public IspitGrupaUsmeniListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Same join as the single-group form, needed for the two name columns.
        rwec.setAttachPattern("/ispitGrupa/orgJed|/ispitGrupa/orgJed/genOrgJed");
    	setWrapper(ispitGrupaUsmeni = new IspitGrupaUsmeniWrapper(rwec));
    	
        // Newest exam date first, then institution code and group code ascending.
        ispitGrupaUsmeni.setOrderBy(
        		new WrapperField[] {
        			ispitGrupaUsmeni.datumRok,
        			ispitGrupaUsmeni.sifVU,
        			ispitGrupaUsmeni.sifIspitGrupa
                },
                new String[] {
                	"DESC",
            		"ASC",
            		"ASC"
                }
        );
        
        // Columns read for each grid row; vrstaIspita is fetched although no grid column is bound
        // to it.
        setFetchFields(
            new Object[] {
            	ispitGrupaUsmeni.sifIspitGrupa,
            	ispitGrupaUsmeni.sifVU,
            	ispitGrupaUsmeni.orgJed.nazOrgJed,
            	ispitGrupaUsmeni.orgJed.genOrgJed.nazOrgJed,
            	ispitGrupaUsmeni.datumRok,
            	ispitGrupaUsmeni.vrstaIspita,
            	ispitGrupaUsmeni.komentar,
            	ispitGrupaUsmeni.predmeti
            }
        );
	}
	
	/**
	 * Column widths are given in characters; the two widest columns are the comment and the
	 * subject list.
	 */
	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
                "F.sifVU",
                "Visoko učilište",
                "",
                6,
                this
        );
        addFormField(sifVUFF, ispitGrupaUsmeni.sifVU);

        FormField nazVUFF = new TextFormField(
                "F.nazVU",
                "Naziv visokog učilišta",
                "",
                35,
                this
        );
        addFormField(nazVUFF, ispitGrupaUsmeni.orgJed.nazOrgJed);
        
        FormField orgJedNazGenOrgJedFF = new TextFormField(
                "F.orgJedNazGenOrgJed",
                "Naziv generičkog VU",
                "",
                18,
                this
        );
        // The generic-unit name is added with two extra flags, unlike the other columns.
        addFormField(orgJedNazGenOrgJedFF, ispitGrupaUsmeni.orgJed.genOrgJed.nazOrgJed, false, false);
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
        
        FormField sifIspitGrupaFF = new TextFormField(
                "F.sifIspitGrupa",
                "Ispitna grupa",
                "",
                5,
                this
        );
        addFormField(sifIspitGrupaFF, ispitGrupaUsmeni.sifIspitGrupa);

        FormField datumRokFF = new TextFormField(
                "F.datumRok",
                "Datum roka",
                "",
                6,
                this
        );
        addFormField(datumRokFF, ispitGrupaUsmeni.datumRok);
        
        FormField komentarFF = new TextFormField(
                "F.komentar",
                "Komentar",
                "",
                40,
                this
        );
        addFormField(komentarFF, ispitGrupaUsmeni.komentar);
        
        // Shows the wrapper's predmeti value, the subjects belonging to the group.
        FormField predmetiFF = new TextFormField(
                "F.predmeti",
                "Predmeti u ispitnoj grupi",
                "",
                40,
                this
        );
        addFormField(predmetiFF, ispitGrupaUsmeni.predmeti);

	}
	
}
