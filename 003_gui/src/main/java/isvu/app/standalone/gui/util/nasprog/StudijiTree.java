/*
 * A checkbox tree over StudijData whose root node has an empty-string label and one child per root
 * programme, with deeper levels taken recursively from getPodStudiji. When built, the tree is
 * fully expanded and the root path is checked as the default selection. getOdabraniStudiji turns
 * the checked paths back into programme codes and leaves out the root.
 */
package isvu.app.standalone.gui.util.nasprog;

import eu.essilab.lablib.checkboxtree.CheckboxTree;
import eu.essilab.lablib.checkboxtree.DefaultCheckboxTreeCellRenderer;
import eu.essilab.lablib.checkboxtree.TreeCheckingModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Custom tree sa checkboxevima koji predstavlja stablo studija.
 * 
 */
public class StudijiTree extends CheckboxTree {

	private List<StudijData> studijiKorijeni;

	public StudijiTree(List<StudijData> studijiKorijeni) {
		this.studijiKorijeni = studijiKorijeni;
		createTree();
	}

	private void createTree() {
		DefaultTreeModel model = createModel();
		setModel(model);
		getCheckingModel().setCheckingMode(TreeCheckingModel.CheckingMode.PROPAGATE_PRESERVING_UNCHECK);
		// The cast relies on CheckboxTree's renderer being a DefaultCheckboxTreeCellRenderer; with
		// all three icons nulled, each row shows only its checkbox and label.
		DefaultCheckboxTreeCellRenderer cellRenderer = (DefaultCheckboxTreeCellRenderer) getCellRenderer();
		cellRenderer.setOpenIcon(null);
		cellRenderer.setClosedIcon(null);
		cellRenderer.setLeafIcon(null);
		setRootVisible(true);
		// check default
		TreePath rootPath = new TreePath(model.getRoot());
		setCheckingPath(rootPath);
		expandAll();
	}
	
	public List<Short> getOdabraniStudiji() {
		List<Short> sifNastavnici = new ArrayList<Short>();
		// The root is skipped because its user object is an empty string, not a StudijData, so
		// casting it would fail.
		TreePath[] paths = getCheckingPaths();
		for (TreePath path : paths) {
			DefaultMutableTreeNode pathLastPathComponent = (DefaultMutableTreeNode) path.getLastPathComponent();
			if(!pathLastPathComponent.isRoot()){ // ako je root nemoj ga uzimati u obzir
				StudijData studij = (StudijData)pathLastPathComponent.getUserObject();
				sifNastavnici.add(studij.getSifSmjer());
			}
		}
		return sifNastavnici;
	}

	private DefaultTreeModel createModel() {
		// Each child's user object is a StudijData, so its label comes from StudijData.toString.
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("");
		for (StudijData studij : studijiKorijeni) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(studij);
			addSubnodes(node);
			rootNode.add(node);			
		}
		
		return new DefaultTreeModel(rootNode);
	}

	/**
	 * Depth first: each node is attached before its own children are added, which mirrors the
	 * StudijData hierarchy exactly.
	 */
	private void addSubnodes(DefaultMutableTreeNode root) {
		StudijData rootStudij = (StudijData) root.getUserObject();
		List<StudijData> podStudiji = rootStudij.getPodStudiji();
		for (StudijData studij : podStudiji) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(studij);
			root.add(node);
			addSubnodes(node);
		}
	}

}
