<%@ page contentType="text/html" %>
<p>${sessionBean.value}</p>
