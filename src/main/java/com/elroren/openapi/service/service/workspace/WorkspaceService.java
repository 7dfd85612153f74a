/*
 * Lists workspaces through WorkspaceAPI page by page. list fetches the page named in the request
 * right away and returns it together with a paginator that calls requestPage for later pages; both
 * paths share requestPage, which turns each API reply into a PageResponse.
 */
package com.elroren.openapi.service.service.workspace;

import com.elroren.openapi.api.WorkspaceAPI;
import com.elroren.openapi.client.common.BaseResponse;
import com.elroren.openapi.client.common.pagination.PageNumBasedPaginator;
import com.elroren.openapi.client.common.pagination.PageRequest;
import com.elroren.openapi.client.common.pagination.PageResp;
import com.elroren.openapi.client.common.pagination.PageResponse;
import com.elroren.openapi.client.workspace.ListWorkspaceReq;
import com.elroren.openapi.client.workspace.ListWorkspaceResp;
import com.elroren.openapi.client.workspace.model.Workspace;
import com.elroren.openapi.service.utils.Utils;

public class WorkspaceService {
  private final WorkspaceAPI workspaceAPI;

  public WorkspaceService(WorkspaceAPI workspaceAPI) {
    this.workspaceAPI = workspaceAPI;
  }

  private PageResponse requestPage(ListWorkspaceReq req, PageRequest request) {
    BaseResponse<ListWorkspaceResp> result =
        Utils.execute(workspaceAPI.list(request.getPageNum(), request.getPageSize(), req));
    // hasMore is true only when the page came back full: with pageSize 20, 20 items gives true and
    // 7 gives false, so a last page of exactly 20 still reports more and the next fetch returns
    // empty.
    return PageResponse.builder()
        .hasMore(result.getData().getWorkspaces().size() == request.getPageSize())
        .data(result.getData().getWorkspaces())
        .pageNum(request.getPageNum())
        .pageSize(request.getPageSize())
        .total(result.getData().getTotalCount())
        .logID(result.getLogID())
        .build();
  }

  public PageResp<Workspace> list(ListWorkspaceReq req) {
    if (req == null) {
      throw new IllegalArgumentException("req is required");
    }
    Integer pageNum = req.getPageNum();
    Integer pageSize = req.getPageSize();
    // The paginator reuses the caller's req for every later page, varying only the PageRequest it
    // is handed.
    PageNumBasedPaginator<Workspace> paginator =
        new PageNumBasedPaginator<>(t -> requestPage(req, t), pageSize);
    PageResponse response =
        requestPage(req, PageRequest.builder().pageNum(pageNum).pageSize(pageSize).build());
    return PageResp.<Workspace>builder()
        .total(response.getTotal())
        .items(response.getData())
        .iterator(paginator)
        .hasMore(response.isHasMore())
        .logID(response.getLogID())
        .build();
  }
}
