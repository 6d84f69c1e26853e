/*
 * Builds a form frame around PonudaIzbGrupaForm: init creates and registers the form, binds its
 * list frame, then wires lookups to four related targets through arrays that name fields of that
 * form. Three targets get a free and a grid binding; the vrPraviloIzbPred target gets only the
 * free one. The parent-group target points back at this same class, and customizeOpening reads key
 * values from ponudaIzbGrupaForm to narrow that child, so init must have run first.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.PonudaIzbGrupaForm;

public class PonudaIzbGrupaFrame extends ClassicFormFrame {

	/**
	 * Name, title and class of the list frame; init passes the same three values again as literals
	 * to bindList, so a change here has to be repeated there.
	 */
	public final static String PONUDAIZBGRUPA_LISTA_NAME = "ponudaIzbGrupa_lista";
	public final static String PONUDAIZBGRUPA_LISTA_TITLE = "Lista-Ponuda izbornih predmeta";
	public final static String PONUDAIZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame";
	

public final static String IZBGRUPA_NAME = "izbGrupa";
public final static String IZBGRUPA_TITLE = "Grupa izbornih predmeta";
public final static String IZBGRUPA_MENU = "Grupa izbornih predmeta";
public final static String IZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaFrame";

public final static String IZBGRUPA_LISTA_NAME = "izbGrupa_lista";
public final static String IZBGRUPA_LISTA_TITLE = "Lista-Grupa izbornih predmeta";
public final static String IZBGRUPA_LISTA_MENU = "Lista-Grupa izbornih predmeta";
public final static String IZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";

public final static String NASPROGSMJER_NAME = "nasProgSmjer";
public final static String NASPROGSMJER_TITLE = "Smjerovi u semestru studija";
public final static String NASPROGSMJER_MENU = "Smjerovi u semestru studija";
public final static String NASPROGSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerFrame";

public final static String NASPROGSMJER_LISTA_NAME = "nasProgSmjer_lista";
public final static String NASPROGSMJER_LISTA_TITLE = "Lista-Smjerovi u semestru studija";
public final static String NASPROGSMJER_LISTA_MENU = "Lista-Smjerovi u semestru studija";
public final static String NASPROGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";

/**
 * The parent-group target names this very class and its list frame, so a parent is picked from
 * records of the same kind.
 */
public final static String NADPONUDAIZBGRUPA_NAME = "nadPonudaIzbGrupa";
public final static String NADPONUDAIZBGRUPA_TITLE = "Nadređena izborna grupa";
public final static String NADPONUDAIZBGRUPA_MENU = "Nadređena izborna grupa";
public final static String NADPONUDAIZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaFrame";

public final static String NADPONUDAIZBGRUPA_LISTA_NAME = "nadPonudaIzbGrupa_lista";
public final static String NADPONUDAIZBGRUPA_LISTA_TITLE = "Lista-Nadređena izborna grupa";
public final static String NADPONUDAIZBGRUPA_LISTA_MENU = "Lista-Nadređena izborna grupa";
public final static String NADPONUDAIZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame";

public final static String VRPRAVILOIZBPRED_NAME = "vrPraviloIzbPred";
public final static String VRPRAVILOIZBPRED_TITLE = "Vrsta pravila za upis izbornih predmeta";
public final static String VRPRAVILOIZBPRED_MENU = "Vrsta pravila za upis izbornih predmeta";
public final static String VRPRAVILOIZBPRED_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloIzbPredFrame";


	/**
	 * Set by init and read again by customizeOpening for key values; it stays null until init
	 * runs.
	 */
	protected PonudaIzbGrupaForm ponudaIzbGrupaForm;

	protected void init() {
		ponudaIzbGrupaForm = new PonudaIzbGrupaForm(this);
		addForm(ponudaIzbGrupaForm);
		this.addFrameComponent(ponudaIzbGrupaForm);

		this.bindList("ponudaIzbGrupa_lista", "Lista-Ponuda izbornih predmeta",
				"isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame");

		// Each lookup gets a pair of arrays: the first names fields of ponudaIzbGrupaForm, the
		// second the matching fields of the looked-up form, in the same order.
		Object[] bfFkIzbGrupa = { "F.sifIzbGrupa" };
		Object[] bfPkIzbGrupa = { "F.sifIzbGrupa" };
		Object[] bfFkNasProgSmjer = { "F.sifNasProgSmjer" };
		Object[] bfPkNasProgSmjer = { "F.sifNasProgSmjer" };
		// Read position by position, this record's sifNadIzbGrupa is matched against the other
		// record's sifIzbGrupa, while sifNasProgSmjer is matched to itself, so the parent shares
		// this record's sifNasProgSmjer.
		Object[] bfFkNadPonudaIzbGrupa = { "F.sifNasProgSmjer",
				"F.sifNadIzbGrupa" };
		Object[] bfPkNadPonudaIzbGrupa = { "F.sifNasProgSmjer", "F.sifIzbGrupa" };
		Object[] bfFkVrPraviloIzbPred = { "F.sifVrPravilo" };
		Object[] bfPkVrPraviloIzbPred = { "F.sifVrPravilo" };

		// The free and grid bindings for one target reuse a single pair of key arrays, so both are
		// keyed on the same fields.
		this
				.bindLookup("Lookup free", "Grupa izbornih predmeta",
						"izbGrupa", "Grupa izbornih predmeta",
						"isvu.app.standalone.gui.frame.basic.IzbGrupaFrame",
						ponudaIzbGrupaForm, bfFkIzbGrupa, bfPkIzbGrupa);
		this
				.bindLookup("Lookup grid",
						"Lista-Grupa izbornih predmeta", "izbGrupa_lista",
						"Lista-Grupa izbornih predmeta",
						"isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame",
						ponudaIzbGrupaForm, bfFkIzbGrupa, bfPkIzbGrupa);
		this
				.bindLookup("Lookup free", "Smjerovi u semestru studija",
						"nasProgSmjer", "Smjerovi u semestru studija",
						"isvu.app.standalone.gui.frame.basic.NasProgSmjerFrame",
						ponudaIzbGrupaForm, bfFkNasProgSmjer, bfPkNasProgSmjer);
		this
				.bindLookup(
						"Lookup grid",
						"Lista-Smjerovi u semestru studija",
						"nasProgSmjer_lista",
						"Lista-Smjerovi u semestru studija",
						"isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame",
						ponudaIzbGrupaForm, bfFkNasProgSmjer, bfPkNasProgSmjer);
		this
				.bindLookup("Lookup free", "Nadređena izborna grupa",
						"nadPonudaIzbGrupa", "Nadređena izborna grupa",
						"isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaFrame",
						ponudaIzbGrupaForm, bfFkNadPonudaIzbGrupa, bfPkNadPonudaIzbGrupa);
		this
				.bindLookup("Lookup grid", "Lista-Nadređena izborna grupa",
						"nadPonudaIzbGrupa_lista", "Lista-Nadređena izborna grupa",
						"isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame",
						ponudaIzbGrupaForm, bfFkNadPonudaIzbGrupa, bfPkNadPonudaIzbGrupa);
		this
				.bindLookup("Lookup free", "Vrsta pravila za upis izbornih predmeta",
						"vrPraviloIzbPred", "Vrsta pravila za upis izbornih predmeta",
						"isvu.app.standalone.gui.frame.basic.VrPraviloIzbPredFrame",
						ponudaIzbGrupaForm, bfFkVrPraviloIzbPred, bfPkVrPraviloIzbPred);
	}

	/**
	 * Acts only when lastChild is the parent-group frame or its list. For any other child the
	 * method casts the child's default form and returns.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();



        // parent group lookup: same study programme, excluding the current group itself
        if(lastChild.getName().equals("nadPonudaIzbGrupa_lista") || lastChild.getName().equals("nadPonudaIzbGrupa")){

            // ff1 and wf1 come from this frame's form, and ff2 and wf2 come from the child's form,
            // so the value moves from the edited record into the child's query.
            FormField ff1 = ponudaIzbGrupaForm.getFormField("F.sifNasProgSmjer");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifNasProgSmjer");
            WrapperField wf2 = ff2.getWrapperField();
            // When sifNasProgSmjer is still null, the child's QBE string on that field is left as
            // it was. The exclusion below is applied either way.
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }

            // Builds a fixed filter that keeps every row except the one being edited. With a
            // current sifIzbGrupa of 12, the clause tests sifIzbGrupa <> 12, so a group cannot be
            // offered as its own parent.
            String upit = "--table--.sifIzbGrupa <> "+ponudaIzbGrupaForm.getFormField("F.sifIzbGrupa").getWrapperField().getQuotedFormatted();

            // The clause is placed as the predefined where part of the child wrapper's QBE
            // manager, alongside the sifNasProgSmjer QBE value set above.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);




        }


	}

}
