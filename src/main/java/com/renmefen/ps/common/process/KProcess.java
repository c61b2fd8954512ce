/*
 * Contract for a unit of work that KProcessHandler drives: it receives a KService, is checked and
 * executed against an input VO and output DTO, then cleaned up in dofinally. Being Runnable with
 * an id, it can also be handed to a task service.
 */
package com.renmefen.ps.common.process;

import com.renmefen.ps.common.dto.DTO;
import com.renmefen.ps.common.dto.VO;

public interface KProcess extends Runnable{
	public final static String KRMVID = "$Id: KProcess.java 175 2015-01-26 01:19:00Z devuser $";
	public long getProcessId();
	
	public void setProcessId(long processId);

	public void setService(KService kds);
	
	public KService getService();
	
	public void doCheck(VO in, DTO out);
	public void execute(VO in,DTO out);

	public void run();
	public void dofinally();
	public String getForward();
	public void setForward(String _fwd) ;

}
