/*
 * Shows a scrollable StudijiTree built from the given root programmes and reports which programme
 * codes are checked. The result can be read as a list, as a flag or as a joined string.
 */
package isvu.app.standalone.gui.util.nasprog;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Panel za prikaz stabla studija.
 * 
 */
public class NasProgOdabirStudijaPanel extends JPanel {

	private StudijiTree tree;
	private boolean canceled = true;
	private List<StudijData> studijiKorijeni;

	public NasProgOdabirStudijaPanel(List<StudijData> studijiKorijeni) {
		this.studijiKorijeni = studijiKorijeni;
		createPanel();
	}

	private void createPanel() {
		setLayout(new BorderLayout());
		tree = new StudijiTree(studijiKorijeni);
		JViewport v = new JViewport();
		v.setSize(50, 100);
		v.setView(tree);
		JScrollPane sp = new JScrollPane(tree);
		add(sp, BorderLayout.CENTER);
	}
	
	public List<Short> getOdabraniStudiji() {
		return tree.getOdabraniStudiji();
	}
	
	/**
	 * True when at least one node other than the root is checked.
	 */
	public boolean isOdabranBarJedanStudij(){
		return getOdabraniStudiji().size() > 0;
	}
	
	/**
	 * Appends a bar after each code, so codes 12 and 34 give "12|34|" and an empty selection gives
	 * "".
	 */
	public String getOdabraniStudijiAsString(){
		String rez="";
		for(Short sifStudij : getOdabraniStudiji()){
			rez = rez + sifStudij + "|";
		}
		return rez;
	}

	public boolean isCanceled() {
		return canceled;
	}

}
