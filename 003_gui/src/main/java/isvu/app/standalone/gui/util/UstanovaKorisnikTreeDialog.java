/*
 * Builds a tree of the institutions returned by the fetchTemUstanova procedure and shows it from
 * inside the constructor. Each institution is placed under a node for its generic institution, or
 * directly under the hidden root if it has none. Only UstanovaNode leaves can be chosen.
 * Confirming copies the leaf's code into GlobalsAdmin.ustanova and loads the rest of that record.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazOrgJedWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.RtOrgJedWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Dijalog za odabir ustanove s čijim korisnicima se radi. Nudi ustanove za koje je prijavljeni
 * korisnik dobio dozvolu (kao TemUstanovaTreeDialog), grupirane pod generičkom ustanovom.
 * Odabrana ustanova upisuje se u GlobalsAdmin.ustanova; odustajanje ostavlja prethodni odabir.
 */
public class UstanovaKorisnikTreeDialog extends BasicDialog {

	protected JTree tree;
	protected DefaultMutableTreeNode root = new DefaultMutableTreeNode();
	/** Trenutno odabrana ustanova */
	protected UstanovaNode ustnode;

	private Frame parent;

	public UstanovaKorisnikTreeDialog(Frame parent) {
		super(parent, "Odabir ustanove");
		this.parent = parent;

		OrgJedWrapper orgJed = new OrgJedWrapper();
		NazOrgJedWrapper nazOrgJed = new NazOrgJedWrapper();
		// A second NazOrgJedWrapper gives a separate field for the generic institution's name,
		// since both names come back in the same row.
		NazOrgJedWrapper nazGenOrgJed = new NazOrgJedWrapper();
		RtOrgJedWrapper rtOrgJed = new RtOrgJedWrapper();
		WrapperField sifOrgjed = orgJed.sifOrgJed;
		WrapperField nazOrgjed = nazOrgJed.nazOrgJed;
		WrapperField sifGenOrgjed = orgJed.genOrgJed.sifOrgJed;
		WrapperField nazGenOrgjed = nazGenOrgJed.nazOrgJed;
		DbCursor dbc = new DbCursor();
		try {
			// The result columns bind by position into these six fields.
			dbc.openAndRelease("EXECUTE PROCEDURE fetchTemUstanova()", new Object[] {
				sifOrgjed, nazOrgjed, sifGenOrgjed, nazGenOrgjed, rtOrgJed.login_name, rtOrgJed.opisFunkcija });
			// With no rows the tree is never built and the dialog is not shown.
			if (dbc.getRowCount() == 0) {
				MessageDialog.warning("Korisnik nije dobio dozvolu za rad s niti jednom ustanovom.");
				return;
			}
			while (dbc.fetchNext()) {
				UstanovaNode ust = new UstanovaNode(sifOrgjed.getInteger(),
						nazOrgjed.getString() + " (" + sifOrgjed.getString() + ")");
				if (nazGenOrgjed.isNull()) {
					root.add(ust);
				} else {
					// Grouping matches on this "name (code)" label, so one group node is created
					// per distinct label.
					grupa(nazGenOrgjed.getString() + " (" + sifGenOrgjed.getString() + ")").add(ust);
				}
			}
		} catch (SQLException e) {
			MessageDialog.error(DbManager.interpret(e));
			return;
		}
		odabir();
	}

	/**
	 * Čvor generičke ustanove s danim nazivom; stvara se kad se naziv prvi put pojavi.
	 */
	private DefaultMutableTreeNode grupa(String naziv) {
		// Linear scan of root's children. Institution leaves are skipped, so a leaf with the same
		// label is never taken for a group.
		for (int i = 0; i < root.getChildCount(); i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
			if (!(node instanceof UstanovaNode) && naziv.equals(node.getUserObject())) {
				return node;
			}
		}
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(naziv);
		root.add(node);
		return node;
	}

	private void odabir() {
		tree = new JTree(new DefaultTreeModel(root));
		tree.setRootVisible(false);
		// getRowCount grows as rows expand, so the loop also reaches rows exposed by earlier
		// expansions.
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent event) {
				// Only institutions can be chosen, not the generic institutions that group them.
				Object o = tree.getLastSelectedPathComponent();
				ustnode = o instanceof UstanovaNode ? (UstanovaNode) o : null;
				// OK is enabled only while an institution leaf is selected; selecting a group node
				// clears ustnode.
				okButton.setEnabled(ustnode != null);
			}
		});
		tree.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter and double-click confirm only when a leaf is selected, just like the OK
				// button.
				if (e.getKeyCode() == KeyEvent.VK_ENTER && ustnode != null) {
					okButton.doClick();
				}
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && ustnode != null) {
					okButton.doClick();
				}
			}
		});

		JScrollPane pane = new JScrollPane(tree);
		pane.setPreferredSize(new Dimension(420, 300));
		addOkCancelButtons();
		// OK stays disabled until the first valid selection, so ok() always has a non-null
		// ustnode.
		okButton.setEnabled(false);
		fieldPanel.setLayout(new BorderLayout());
		fieldPanel.add(pane, BorderLayout.CENTER);
		finishAdd();
		pack();
		setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		setVisible(true);
	}

	/**
	 * Upisuje odabranu ustanovu u GlobalsAdmin.ustanova i dohvaća ostale njene podatke.
	 */
	public void ok() {
		// Fields are cleared first so values from the previous institution do not remain. If
		// fetchRest fails they are cleared again and the dialog still closes.
		GlobalsAdmin.ustanova.clearWrapperFields();
		GlobalsAdmin.ustanova.sifOrgJed.setValue(ustnode.sifra);
		try {
			GlobalsAdmin.ustanova.fetchRest();
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e), "Pogreška");
			GlobalsAdmin.ustanova.clearWrapperFields();
		}
		super.ok();
	}

	protected class UstanovaNode extends DefaultMutableTreeNode {

		/**
		 * The code of the institution, copied into GlobalsAdmin.ustanova.sifOrgJed on
		 * confirmation.
		 */
		protected Integer sifra;

		public UstanovaNode(Integer sifra, String naziv) {
			super(naziv);
			this.sifra = sifra;
		}
	}
}
