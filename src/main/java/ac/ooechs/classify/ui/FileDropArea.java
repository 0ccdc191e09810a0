package ac.ooechs.classify.ui;

import ac.ooechs.classify.io.CSVDataReader;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class FileDropArea extends JLabel implements DropTargetListener
{
	/** the data reader */
	protected CSVDataReader r;
	
	/** the selected file */
	protected File file;
	
	/** the name */
	protected String name;
	
	/** drop target */
	protected DropTarget dropTarget = null;
	
	/** The frame */
	protected SuperClassifierSettingsFrame frame;

	/** summary data */
	protected String summary;
	
	/**
	 * Constructor
	 */
	public FileDropArea(SuperClassifierSettingsFrame frame, String name){
		this.frame = frame;
		this.name = name;
		// The label registers itself both as the drop target component and as its listener, so
		// drop below receives the events.
		dropTarget = new DropTarget(this, this);
		this.setBorder(BorderFactory.createEtchedBorder());
		this.setHorizontalAlignment(SwingConstants.CENTER);
		update();
	}
	
	/**
	 * Sets a file
	 */
	public void setFile(String path){
		file = new File(path);
		
		// The returned summary is shown by update; null is treated as a failed read.
		summary = frame.acceptFile(file, this);
		if(summary != null)
		{
			// Loaded from the root of the classpath.
			this.setIcon(new ImageIcon(getClass().getResource("/database-48x48.png")));
			
			// success
			update();
		}
		else {
			// reset
			file = null;
			
			// error
			JOptionPane.showMessageDialog(frame, "Cannot read CSV file at " + path);
		}
	}
	
	/**
	 * Returns the file
	 */
	public File getFile(){
		return file;
	}
	
	/**
	 * Updates this box
	 */
	public void update(){
		if(file != null){
			// calculate info
			this.setText("<html><b>"+name+"</b><br />" + file.getName()+"<br /><i>"+summary+"</i></html>");
		} else {
			this.setText("<html><b>"+name+"</b><br /></html>");
		}
		
	}
	
	/**
	 * Drag feedback handlers are left empty; only drop acts.
	 */
	public void dragExit(DropTargetEvent dte)
	{
		
	}

	public void dragEnter(DropTargetDragEvent dtde)
	{
		
	}

	public void dragOver(DropTargetDragEvent dtde)
	{
	
	}

	public void dropActionChanged(DropTargetDragEvent dtde)
	{

	}
	
	public void drop(DropTargetDropEvent dtde)
	{
		try {
	       // Ok, get the dropped object and try to figure out what it is
	       Transferable transferable = dtde.getTransferable();
	       
	       if (transferable.isDataFlavorSupported(DataFlavor.stringFlavor)){
	           // Accepted before reading the data, as the drop protocol expects.
	           dtde.acceptDrop(DnDConstants.ACTION_MOVE);
	           
	           String s = (String) transferable.getTransferData(DataFlavor.stringFlavor);
	           if(s.startsWith("file://")){
	        	   s = s.substring(7);
	           }
	           
	           setFile(s.trim());
	           
	           // The drop is reported complete whether or not setFile accepted the file; a refusal
	           // is reported by setFile's dialog instead.
	           dtde.getDropTargetContext().dropComplete(true); 
	       } else {
	           dtde.rejectDrop();
	       }
	   } catch (IOException exception) {
	       exception.printStackTrace();
	       dtde.rejectDrop();
	   } catch (UnsupportedFlavorException ufException ) {
	      ufException.printStackTrace();
	      dtde.rejectDrop();
	   } 
	}

}
